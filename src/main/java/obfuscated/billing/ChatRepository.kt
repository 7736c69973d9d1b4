package obfuscated.billing

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

class ChatRepository(
    context: Context,
    val chatRoomDao: ChatRoomDao,
    val attachmentDao: AttachmentDao,
    private val participantDao: ParticipantDao,
    private val userDao: UserDao,
    val messageDao: MessageDao,
    val unreadMessageDao: ServiceResultCallback
) {

    suspend fun sendMessage(chatId: String, text: String) {
        // Blank or whitespace-only text returns early without touching any DAO.
        if (text.isBlank()) return
        
        // Any failure here, including from the inserts and a cancellation, is printed and passed on
        // to the caller.
        try {
            var selfUser = userDao.getParticipantsByChatRoom(chatId)
            // 내 사용자 정보가 없으면 새로 만들어 저장한다
            if (selfUser == null) {
                // The random id is stored, so later sends in this chat find this row and reuse the
                // same sender id.
                selfUser = UserEntity(UUID.randomUUID().toString(), chatId, "\ub098", null, true)
                userDao.insertUser(selfUser)
            }
            val senderId = selfUser.id
            val message = MessageEntity(
                chatRoomId = chatId,
                senderId = senderId,
                contentType = MessageType.TEXT,  // MessageType 사용
                contentText = text,
                timestamp = System.currentTimeMillis()
            )
            attachmentDao.insertMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
    // Chat Room DAO operations
    suspend fun getChatRoom(id: String): ChatRoom? = 
        chatRoomDao.getChatRoomById(id)?.let { EntityMappers.toChatRoom(it) }
    
    suspend fun getAllChatRooms(): List<ChatRoom> =
        chatRoomDao.getAllChatRooms().map { EntityMappers.toChatRoom(it) }

    // Attachment DAO operations
    suspend fun getRoomWithImages(chatId: String): RoomWithImages? {
        // A missing room gives null before any attachment query runs.
        val room = chatRoomDao.getChatRoomById(chatId) ?: return null
        val chatRoom = EntityMappers.toChatRoom(room)
        // Only IMAGE_SINGLE messages are included.
        val images = attachmentDao.getImagesForRoom(chatId, MessageType.IMAGE_SINGLE)
        return RoomWithImages(
            chatRoom = chatRoom,
            images = images.map { it.toMessage() }
        )
    }

    // Participant DAO operations
    suspend fun getAllParticipants(): List<ChatParticipant> =
        participantDao.getAllParticipants().map { EntityMappers.toParticipant(it) }
    
    suspend fun getChatRoomParticipants(): List<ChatParticipant> =
        participantDao.getParticipants().map { EntityMappers.toParticipant(it) }
    
    // Message DAO operations
    suspend fun getMessagesBefore(chatId: String, limit: Int, beforeSequence: Long): List<Message> {
        // The DAO takes beforeSequence before limit, the reverse of this method's parameters.
        return messageDao.getMessagesBefore(chatId, beforeSequence, limit).map { it.toMessage() }
    }
    
    suspend fun searchMessages(chatId: String, query: String, beforeSequence: Long): List<Message> {
        return messageDao.searchMessages(chatId, query, beforeSequence).map { it.toMessage() }
    }
    
    // Unread Message operations
    suspend fun getUnreadMessages(chatRoomId: String): List<Message> {
        // Only the first recorded range is used. With no record, the result is an empty list.
        val unreadMessage = unreadMessageDao.getUnreadMessageRange(chatRoomId).firstOrNull()
            ?: return emptyList()
        // 기록된 메시지 id부터 그 뒤의 메시지를 가져온다
        return messageDao.getMessagesFrom(chatRoomId, unreadMessage.lastMessageId).map { it.toMessage() }
    }

    /** The room's latest message, again whenever messages change. */
    fun observeLatestMessage(chatRoomId: String): Flow<MessageEntity?> = messageDao.observeLatest(chatRoomId)

    /** Everyone who wrote in the room, the app's own user included. */
    suspend fun getParticipants(chatRoomId: String): List<ChatParticipant> =
        participantDao.getAllParticipants().filter { it.chatRoomId == chatRoomId }.map { EntityMappers.toParticipant(it) }

    suspend fun getChatRoomEntity(id: String): ChatRoomEntity? = chatRoomDao.getChatRoomById(id)

    /** The room has been read: its unread marks go. */
    suspend fun markRead(chatRoomId: String) = unreadMessageDao.deleteUnread(chatRoomId)
}
