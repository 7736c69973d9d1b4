package obfuscated.billing

import kr.co.norvebex.preview.core.database.database.SumTalkDatabase
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.core.database.model.entity.MessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UnReadMessageEntity
import kr.co.norvebex.preview.core.database.model.entity.UserEntity

/**
 * The rows of one captured message, written in NotificationBuilder's transaction: the room (a
 * stored room keeps its favourite, alarm and hidden values), its sender, the message and its
 * unread mark.
 */
class NotificationAction(
    private val notificationSender: NotificationService,
    private val chatRoom: ChatRoomEntity,
    private val user: UserEntity,
    private val message: MessageEntity,
) {
    suspend operator fun invoke() {
        val database = notificationSender.channel as SumTalkDatabase
        notificationSender.upsertChatRoom(chatRoom)
        database.settingsDao().insertUser(user)
        val messageId = database.unreadDao().insertMessage(message)
        database.messageDao().insertUnread(UnReadMessageEntity(chatRoomId = chatRoom.id, lastMessageId = messageId))
    }
}
