/*
 * A DAO passes its SQL and arguments to queryRows, with one of the Cursor readers below as the row
 * mapper, and wraps inserts and deletes in write. bind turns each Kotlin argument into an SQLite
 * value. The readers look columns up by name, so a query only needs to return the named columns,
 * in any order.
 */
package obfuscated.billing

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import java.util.concurrent.Callable
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UnReadMessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity

/*
 * What the hand-written DAOs share, as Room generates it for each @Query and entity: binding,
 * running a query on Room's query executor, and reading rows by column name.
 */

/** Binds one argument: null, a String, a whole number, a Boolean (0/1) or an enum (by name). */
internal fun SupportSQLiteProgram.bind(index: Int, value: Any?) {
    // Example: true binds 1 and an Int 7 binds 7L. A Double 2.9 binds 2 because toLong truncates.
    // An enum binds its name, and any other type, such as a ByteArray, throws.
    when (value) {
        null -> bindNull(index)
        is String -> bindString(index, value)
        is Boolean -> bindLong(index, if (value) 1L else 0L)
        is Number -> bindLong(index, value.toLong())
        is Enum<*> -> bindString(index, value.name)
        else -> throw IllegalArgumentException("Cannot bind $value")
    }
}

/** Runs [sql] with [args] bound in order (a suspend @Query) and reads each row with [read]. */
internal suspend fun <T> RoomDatabase.queryRows(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> {
    // The statement is taken from Room's pool, sized for args.size arguments, and the finally
    // block below releases it, so it goes back even when reading a row throws.
    val statement = RoomSQLiteQuery.acquire(sql, args.size)
    // SQLite argument indexes start at 1, so args[0] binds to index 1.
    args.forEachIndexed { i, arg -> statement.bind(i + 1, arg) }
    // The false flag runs the read outside a transaction. The cancellation signal lets a cancelled
    // coroutine stop the running query.
    return CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable {
        val cursor = query(this, statement, false, null)
        try {
            // Sized to the row count up front; a query with no rows returns an empty list.
            val rows = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(read(cursor))
            }
            rows
        } finally {
            cursor.close()
            statement.release()
        }
    })
}

/** Runs [body] in a transaction on Room's transaction executor (a suspend @Insert). */
internal suspend fun <T> RoomDatabase.write(body: () -> T): T =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable(body)) })

/**
 * Throws IllegalArgumentException when the cursor has no column of that name, so a misspelt column
 * fails at read time.
 */
internal fun Cursor.column(name: String): Int = getColumnIndexOrThrow(this, name)

internal fun Cursor.stringOrNull(name: String): String? = column(name).let { if (isNull(it)) null else getString(it) }

private fun Cursor.intOrNull(name: String): Int? = column(name).let { if (isNull(it)) null else getInt(it) }

/**
 * Any nonzero integer reads as true, which matches bind storing Booleans as 1 or 0.
 */
private fun Cursor.flag(name: String): Boolean = getInt(column(name)) != 0

internal fun Cursor.readChatRoom() = ChatRoomEntity(
    id = getString(column("chat_room_id")),
    name = getString(column("name")),
    iconFile = stringOrNull("thumbnail_image_path"),
    timestamp = getLong(column("favorite_order")),
    alert = flag("is_alarm_on"),
    muted = flag("is_hidden"),
    readonly = flag("is_deleted"),
    notify = flag("is_group_chat"),
    updateTimestamp = getLong(column("created_time")),
)

internal fun Cursor.readUser() = UserEntity(
    userId = getString(column("user_id")),
    chatRoomId = getString(column("chat_room_id")),
    displayName = getString(column("name")),
    userIconFile = stringOrNull("profile_image_path"),
    hasBadge = flag("is_self"),
)

/**
 * content_type holds the enum's name, as bind writes it; valueOf throws IllegalArgumentException
 * for a name MessageType does not have.
 */
internal fun Cursor.readMessage() = MessageEntity(
    id = getLong(column("message_id")),
    chatRoomId = getString(column("chat_room_id")),
    senderId = getString(column("user_id")),
    contentType = MessageType.valueOf(getString(column("content_type"))),
    contentText = stringOrNull("content_text"),
    imageFile = stringOrNull("content_image_path"),
    imageWidth = intOrNull("content_image_width"),
    imageHeight = intOrNull("content_image_height"),
    timestamp = getLong(column("timestamp")),
)

internal fun Cursor.readUnReadMessage() = UnReadMessageEntity(
    id = getLong(column("id")),
    chatRoomId = getString(column("chat_room_id")),
    lastMessageId = getLong(column("message_id")),
)
