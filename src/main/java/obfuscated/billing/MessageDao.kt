package obfuscated.billing

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity

/** Message reads of a chat room (SumTalkDatabase.sessionDao()). [kind] is always 0, the only kind. */
class MessageDao(@JvmField val database: RoomDatabase, private val kind: Int) {
    /** One page back: up to [limit] messages older than [beforeMessageId], newest first. */
    suspend fun getMessagesBefore(chatRoomId: String, beforeMessageId: Long, limit: Int): List<MessageEntity> = database.queryRows(
        "SELECT * FROM Message WHERE chat_room_id = ? AND message_id < ? ORDER BY message_id DESC LIMIT ?",
        chatRoomId, beforeMessageId, limit
    ) { it.readMessage() }

    /** Messages older than [beforeMessageId] whose text contains [query], newest first. */
    suspend fun searchMessages(chatRoomId: String, query: String, beforeMessageId: Long): List<MessageEntity> = database.queryRows(
        "SELECT * FROM Message WHERE chat_room_id = ? AND content_text LIKE '%' || ? || '%' AND message_id < ? ORDER BY message_id DESC",
        chatRoomId, query, beforeMessageId
    ) { it.readMessage() }

    /** The message [messageId] and every later one, oldest first. */
    suspend fun getMessagesFrom(chatRoomId: String, messageId: Long): List<MessageEntity> = database.queryRows(
        "SELECT * FROM Message WHERE chat_room_id = ? AND message_id >= ? ORDER BY message_id ASC",
        chatRoomId, messageId
    ) { it.readMessage() }

    /** The room's latest message, again each time the Message table changes (a Flow @Query). */
    fun observeLatest(chatRoomId: String): Flow<MessageEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE chat_room_id = ? ORDER BY message_id DESC LIMIT 1", 1)
        statement.bind(1, chatRoomId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("Message"), Callable {
            query(database, statement, false, null).use { if (it.moveToFirst()) it.readMessage() else null }
        })
    }
}
