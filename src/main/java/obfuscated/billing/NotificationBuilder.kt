/*
 * Turns a notification event into chat room, user and message entities and hands them to
 * NotificationAction inside one Room transaction. The public postNotification builds the room,
 * user and message in that order, and each of these steps may write a PNG file through
 * ImageStorage. getMessageType sorts the message text and attachment into a MessageType, and only
 * IMAGE_SINGLE and EMOJI cause an image file to be saved. Only the transaction step sits inside
 * the try, so a failure there is printed and returns null instead of the room.
 */
package obfuscated.billing

import android.content.Context
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.room.withTransaction
import java.util.UUID
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity

class NotificationBuilder constructor(
    private val applicationContext: Context,
    private val notificationSender: NotificationService,
    private val chatRoomRepository: ChatRoomDao,
    private val settings: ServiceResultCallback
) {

    /**
     * Must match the whole text, such as a count of 3 in the sentence. It only decides
     * IMAGE_MULTIPLE when the text has no image attachment.
     */
    private val photoPattern = Regex(
        "^사진 \\d+장을 보냈습니다\\.$"
    )
    /**
     * The video and voice sentences are resolved once at construction and compared for exact
     * equality, not containment.
     */
    private val videoSentence = applicationContext.getString(R.string.message_content_type_video_sentence)
    private val voiceSentence = applicationContext.getString(R.string.message_content_type_voice_sentence)

    /**
     * Returns the built room on success, so the caller gets its id, name and icon path without
     * another database read.
     */
    suspend fun postNotification(event: NotificationEvent): ChatRoomEntity? {
        val chatRoom = buildChatRoom(event.chatRoom)
        val user = buildUser(event.chatRoom.id, event.user)
        val message = buildMessage(
            chatRoomId = event.chatRoom.id,
            userId = event.user.userId,
            event = event.message
        )
        return try {
            postNotification(
                chatRoom = chatRoom,
                user = user,
                message = message
            )
            chatRoom
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Null means the room was not found, which is distinct from false (not muted).
     */
    suspend fun isChatRoomMuted(chatRoomId: String): Boolean? {
        return chatRoomRepository.getChatRoomById(id = chatRoomId)?.muted
    }

    /**
     * New rooms always start with alert on, unmuted and writable, and updateTimestamp is the
     * current time. Only notify comes from the event.
     */
    private suspend fun buildChatRoom(event: ChatRoomEvent): ChatRoomEntity {
        return ChatRoomEntity(
            id = event.id,
            name = event.title,
            iconFile = buildChatRoomIcon(
                chatRoomId = event.id,
                icon = event.icon
            )?.path,
            timestamp = Long.MAX_VALUE,
            alert = true,
            muted = false,
            readonly = false,
            notify = event.notify,
            updateTimestamp = System.currentTimeMillis()
        )
    }

    private suspend fun buildChatRoomIcon(chatRoomId: String, icon: Icon?): ImageResult? {
        return buildIcon(
            icon = icon,
            folders = listOf("chatroom-thumbnails"),
            fileName = "chatroom-$chatRoomId.png"
        )
    }

    private suspend fun buildMessage(
        chatRoomId: String,
        userId: String,
        event: MessageEvent
    ): MessageEntity {
        // The type is computed first because buildMessageImage uses it to decide whether any file
        // is written.
        val contentType = event.getMessageType()
        val image = buildMessageImage(
            chatRoomId = chatRoomId,
            event = event,
            contentType = contentType
        )
        return MessageEntity(
            id = event.id,
            chatRoomId = chatRoomId,
            userId = userId,
            text = event.text,
            contentType = contentType,
            imageFile = image?.path,
            imageWidth = image?.width,
            imageHeight = image?.height
        )
    }

    private fun MessageEvent.getMessageType(): MessageType {
        // Order matters: text containing both words takes the image branch. For example, a text
        // with the image word, a uri and mimeType "image/png" gives IMAGE_SINGLE. The same text
        // with no uri gives IMAGE_MULTIPLE only if photoPattern matches, otherwise TEXT.
        val type = when {
            text.contains(applicationContext.getString(R.string.message_content_type_image_contains_word)) -> when {
                uri != null && mimeType != null && mimeType.startsWith("image/") -> MessageType.IMAGE_SINGLE
                photoPattern.matches(text) -> MessageType.IMAGE_MULTIPLE
                else -> MessageType.TEXT
            }
            text.contains(applicationContext.getString(R.string.message_content_type_emoji_contains_word)) -> when {
                // An emoji needs an image mime type too. Without one it falls back to TEXT, so no
                // file is saved.
                uri != null && mimeType != null && mimeType.startsWith("image/") -> MessageType.EMOJI
                else -> MessageType.TEXT
            }
            text == videoSentence -> MessageType.VIDEO
            text == voiceSentence -> MessageType.VOICE
            else -> MessageType.TEXT
        }
        return type
    }

    private suspend fun buildMessageImage(
        chatRoomId: String,
        contentType: MessageType,
        event: MessageEvent
    ): ImageResult? {
        // For every other type the result is null, which leaves imageFile, imageWidth and
        // imageHeight null on the entity.
        return when (contentType) {
            MessageType.IMAGE_SINGLE -> buildMessageImageSingle(
                chatRoomId = chatRoomId,
                messageId = event.id,
                uri = event.uri
            )
            MessageType.EMOJI -> buildMessageEmoji(uri = event.uri)
            else -> null
        }
    }

    private suspend fun buildMessageImageSingle(
        chatRoomId: String,
        messageId: String,
        uri: Uri?
    ): ImageResult? {
        // Stored per room, for example message-images/chatroom-r1/message-m9.png. A null uri
        // passes a null icon to storage.
        return buildIcon(
            fileName = "message-$messageId.png",
            icon = if (uri != null) Icon.createWithContentUri(uri) else null,
            folders = listOf("message-images", "chatroom-$chatRoomId")
        )
    }

    private suspend fun buildMessageEmoji(uri: Uri?): ImageResult? {
        // Emoji files are named after the content URI, or a random name when it has none
        val fileName = uri?.lastPathSegment ?: UUID.randomUUID().toString()
        // Emoji share one "emoji" folder across all rooms, so a uri ending in "abc" always maps to
        // emoji/abc.png.
        return buildIcon(
            icon = if (uri != null) Icon.createWithContentUri(uri) else null,
            folders = listOf("emoji"),
            fileName = "$fileName.png"
        )
    }

    private suspend fun buildUser(chatRoomId: String, event: UserEvent): UserEntity {
        // hasBadge is always false here, and the icon is stored under the room, so the same user
        // gets one file per room.
        return UserEntity(
            userId = event.userId,
            chatRoomId = chatRoomId,
            displayName = event.name,
            userIconFile = buildUserIcon(
                chatRoomId = chatRoomId,
                userId = event.userId,
                icon = event.icon
            )?.path,
            hasBadge = false
        )
    }

    private suspend fun buildUserIcon(
        chatRoomId: String,
        userId: String,
        icon: Icon?
    ): ImageResult? {
        return buildIcon(
            icon = icon,
            folders = listOf("user-thumbnails", "chatroom-$chatRoomId"),
            fileName = "user-$userId.png"
        )
    }

    private suspend fun buildIcon(
        icon: Icon?,
        fileName: String,
        folders: List<String>
    ): ImageResult? {
        // Every image save goes through here. The folder list gives the nesting order, and the
        // result's path, width and height fill the entities.
        return ImageStorage.saveImageFile(applicationContext, icon, folders, fileName)
    }

    private suspend fun postNotification(
        chatRoom: ChatRoomEntity,
        user: UserEntity,
        message: MessageEntity
    ) {
        // Running NotificationAction in withTransaction commits or rolls back its database writes
        // together. Any exception propagates to the public postNotification.
        notificationSender.channel.withTransaction({
            NotificationAction(
                notificationSender = notificationSender,
                chatRoom = chatRoom,
                user = user,
                message = message
            ).invoke()
        })
    }
}
