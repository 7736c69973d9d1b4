package obfuscated.billing

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kr.co.norvebex.preview.core.database.model.entity.UnReadMessageEntity

/** The UnReadMessage DAO (SumTalkDatabase.messageDao()). */
class ServiceResultCallback(@JvmField val database: RoomDatabase) {
    private val insertionAdapterOfUnReadMessage = object : EntityInsertionAdapter<UnReadMessageEntity>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `UnReadMessage` (`id`,`chat_room_id`,`message_id`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UnReadMessageEntity) {
            listOf(entity.id, entity.chatRoomId, entity.lastMessageId).forEachIndexed { i, value -> statement.bind(i + 1, value) }
        }
    }

    /** The room's unread messages, oldest first: the first is where unread reading starts. */
    suspend fun getUnreadMessageRange(chatRoomId: String): List<UnReadMessageEntity> =
        database.queryRows("SELECT * FROM UnReadMessage WHERE chat_room_id = ? ORDER BY message_id ASC", chatRoomId) { it.readUnReadMessage() }

    /** Marks a message unread. */
    suspend fun insertUnread(unread: UnReadMessageEntity) = database.write { insertionAdapterOfUnReadMessage.insert(unread) }

    /** The room is read: its unread marks go. */
    suspend fun deleteUnread(chatRoomId: String) = database.write {
        database.openHelper.writableDatabase.execSQL("DELETE FROM UnReadMessage WHERE chat_room_id = ?", arrayOf(chatRoomId))
    }
}
