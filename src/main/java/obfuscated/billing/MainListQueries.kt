package obfuscated.billing

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity

/*
 * The main list's queries and the steps between them (ChatStateLoader, UnreadSummaryLoader): the
 * generated DAO bodies of their @Query statements, and the flow operators around the transform.
 */

/** Runs a prepared statement and reads each row; [release] for a one-shot query (a Flow query re-runs). */
internal fun <T> RoomDatabase.readRows(statement: RoomSQLiteQuery, release: Boolean, read: (Cursor) -> T): List<T> {
    val cursor = query(this, statement, false, null)
    try {
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(read(cursor))
        }
        return rows
    } finally {
        cursor.close()
        if (release) statement.release()
    }
}

/** ChatRoomQueryCallable kind 2: every room ("SELECT * FROM ChatRoom", a Flow query). */
fun readChatRooms(dao: ChatRoomDao, statement: RoomSQLiteQuery): List<ChatRoomEntity> =
    dao.database.readRows(statement, false) { it.readChatRoom() }

/** A room's unread count (a row of "SELECT chat_room_id, COUNT(*) as count … GROUP BY chat_room_id"). */
data class UnreadCount(val chatRoomId: String, val count: Int)

/** The latest message of a room with its room (@Embedded message, @Relation room). */
data class LatestMessage(val message: MessageEntity, val chatRoom: ChatRoomEntity?)

/** The unread DAO's query bodies: 2 the unread count of each room; 3 rows of UnReadMessage (a Flow query). */
class UnreadQueryCallable(private val dao: ServiceResultCallback, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<List<Any>> {
    override fun call(): List<Any> = when (kind) {
        2 -> dao.database.readRows(query, true) {
            UnreadCount(it.getString(it.column("chat_room_id")), it.getInt(it.column("count")))
        }
        else -> dao.database.readRows(query, false) { it.readUnReadMessage() }
    }
}

/** The message DAO's Flow query of kind 2: the newest message ("… ORDER BY message_id DESC LIMIT 1"). */
class AttachmentQueryCallable(private val dao: AttachmentDao, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<List<MessageEntity>> {
    override fun call(): List<MessageEntity> = dao.database.readRows(query, false) { it.readMessage() }
}

/** MessageDao kind 1: the latest message of each room, each with its room (run in a transaction). */
class MessageQueryCallable(private val dao: MessageDao, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<List<LatestMessage>> {
    override fun call(): List<LatestMessage> {
        val messages = dao.database.readRows(query, true) { it.readMessage() }
        val ids = messages.map { it.chatRoomId }.distinct()
        val rooms = HashMap<String, ChatRoomEntity>()
        if (ids.isNotEmpty()) {
            val statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM ChatRoom WHERE chat_room_id IN (" + ids.joinToString(",") { "?" } + ")", ids.size
            )
            ids.forEachIndexed { i, id -> statement.bindString(i + 1, id) }
            for (room in dao.database.readRows(statement, true) { it.readChatRoom() }) {
                rooms[room.id] = room
            }
        }
        return messages.map { LatestMessage(it, rooms[it.chatRoomId]) }
    }
}

/**
 * True for a latest message that the main list leaves out: its room is gone or deleted, or its
 * hidden flag is [hidden] (the list passes true: hidden rooms are left out).
 */
class VisibilityFilter(private val hidden: Boolean) : (Any?) -> Boolean {
    override fun invoke(row: Any?): Boolean {
        val room = (row as LatestMessage).chatRoom
        return room == null || room.readonly || room.muted == hidden
    }
}

/** A room's latest message → the main list's row (no unread count yet). */
class MessageEntityMapper : (Any?) -> ChatRoom {
    override fun invoke(row: Any?): ChatRoom {
        val latest = row as LatestMessage
        val room = latest.chatRoom!!
        val message = latest.message
        return ChatRoom(
            id = room.id,
            name = room.name,
            imageUrl = room.iconFile,
            favoriteOrder = room.timestamp,
            alarmEnabled = room.alert,
            isGroupChat = room.notify,
            lastMessage = message.contentText.orEmpty(),
            lastMessageTime = message.timestamp,
            unreadCount = 0,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = MessageEntityMapper()
    }
}

/** Kind 4: the row with its room's unread count from [counts] (UnreadCount rows; 0 when absent). */
class UnreadCountAttacher(private val counts: List<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(row: Any?): Any? {
        val room = row as ChatRoom
        val count = counts.firstOrNull { (it as UnreadCount).chatRoomId == room.id } as UnreadCount?
        return room.copy(unreadCount = count?.count ?: 0)
    }
}

/** Kind 0: the flow's values through [transform] (map). */
class TransformFlow<T, R>(upstream: Flow<T>, transform: suspend (T) -> R, kind: Int) : Flow<R> by upstream.map(transform)

/** Kind 0: repeated equal values dropped (distinctUntilChanged); 1: the upstream runs on the IO dispatcher. */
class WrappedFlow<T>(upstream: Flow<T>, kind: Int) :
    Flow<T> by (if (kind == 0) upstream.distinctUntilChanged() else upstream.flowOn(Dispatchers.IO))
