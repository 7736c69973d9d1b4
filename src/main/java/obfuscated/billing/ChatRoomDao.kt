package obfuscated.billing

import androidx.room.RoomDatabase
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity

/** ChatRoom lookups (SumTalkDatabase.userDao()). */
class ChatRoomDao(@JvmField val database: RoomDatabase) {
    suspend fun getChatRoomById(id: String): ChatRoomEntity? =
        database.queryRows("SELECT * FROM ChatRoom WHERE chat_room_id = ?", id) { it.readChatRoom() }.firstOrNull()

    /** getChatRoomById under NotificationBuilder's name. */
    suspend fun getChatRoom(chatRoomId: String): ChatRoomEntity? = getChatRoomById(chatRoomId)

    suspend fun getAllChatRooms(): List<ChatRoomEntity> = database.queryRows("SELECT * FROM ChatRoom") { it.readChatRoom() }
}
