package obfuscated.billing

import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

/** A room's messages stored on the device, a page before a message (PagedMessageLoader's first source). */
interface MessageLocalDataSource {
    suspend fun getMessagesBefore(chatRoomId: String, messageId: String, cursor: Long): List<Message>
}

/** The other source of a room's messages, [count] of them before [cursor] (PagedMessageLoader's second source). */
interface MessageDataSource {
    suspend fun getMessages(chatRoomId: String, count: Int, cursor: Long): List<Message>
}

class MessageRepository(val dataSource: MessageDataSource)
