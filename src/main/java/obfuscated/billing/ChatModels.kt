package obfuscated.billing

import java.io.File
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity
import kr.co.norvebex.preview.feature.chatroom.model.Item.Message

/** A stored message as the chat screens read it; its sender is known by id only until the list is built. */
fun MessageEntity.toMessage(): Message = Message(
    messageId = id,
    chatRoomId = chatRoomId,
    user = ChatParticipant(senderId, chatRoomId, "", null, false),
    type = contentType,
    text = contentText,
    imageUrl = imageFile,
    width = imageWidth,
    height = imageHeight,
    timestamp = timestamp,
)

/** A room with its pictures (single-picture messages, oldest first), for the photo viewer. */
class RoomWithImages(val chatRoom: ChatRoom, val images: List<Message>) {
    val messages: List<MessageWithAttachment> get() = images.map { MessageWithAttachment(it) }
}

/** A picture message and its picture file. */
class MessageWithAttachment(val message: Message) {
    val attachment = Attachment(message.type, message.imageUrl, message.timestamp, message.imageUrl?.let { File(it).length() })
}

/** A message's picture: its kind, file path, time and size in bytes. */
class Attachment(val type: MessageType, val url: String?, val createdAt: Long, val size: Long?)

/** Maps the chat database's rows to the models the screens show. */
open class EntityMappers {
    companion object {
        @JvmStatic
        fun toParticipant(entity: UserEntity): ChatParticipant =
            ChatParticipant(entity.userId, entity.chatRoomId, entity.displayName, entity.userIconFile, entity.hasBadge)

        /** A room without its latest message (the main list adds it). */
        @JvmStatic
        fun toChatRoom(entity: ChatRoomEntity): ChatRoom =
            ChatRoom(entity.id, entity.name, entity.iconFile, entity.timestamp, entity.alert, entity.notify, "", 0L, 0)

        @JvmStatic
        fun toChatRoomModel(entity: ChatRoomEntity): ChatRoomModel = ChatRoomModel(entity.id, entity.name, entity.iconFile, entity.notify)
    }
}
