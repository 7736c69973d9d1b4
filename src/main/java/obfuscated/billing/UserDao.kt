/*
 * Reads and writes User rows through Room. An insertion adapter binds five UserEntity fields to an
 * insert statement, and a query returns the room's self user.
 */
package obfuscated.billing

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kr.co.norvebex.preview.core.database.model.entity.UserEntity

/** User rows (SumTalkDatabase.settingsDao()). */
class UserDao(private val database: RoomDatabase) {
    private val insertionAdapterOfUser = object : EntityInsertionAdapter<UserEntity>(database) {
        // INSERT OR IGNORE keeps the existing row when a new one clashes on a key, so insertUser
        // never replaces it.
        override fun createQuery() =
            "INSERT OR IGNORE INTO `User` (`user_id`,`chat_room_id`,`name`,`profile_image_path`,`is_self`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UserEntity) {
            // The list order must match the column list, and SQLite parameters start at 1, hence i
            // + 1.
            listOf(entity.userId, entity.chatRoomId, entity.displayName, entity.userIconFile, entity.hasBadge)
                .forEachIndexed { i, value -> statement.bind(i + 1, value) }
        }
    }

    /** The room's own user (is_self), the one the app sends as; null before the first send. */
    suspend fun getParticipantsByChatRoom(chatRoomId: String): UserEntity? =
        database.queryRows("SELECT * FROM User WHERE chat_room_id = ? AND is_self = 1 LIMIT 1", chatRoomId) { it.readUser() }.firstOrNull()

    suspend fun insertUser(user: UserEntity) = database.write { insertionAdapterOfUser.insert(user) }
}
