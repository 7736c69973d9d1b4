package obfuscated.billing

import android.app.Notification
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One KakaoTalk notification: its latest message is stored (room, sender, message, pictures,
 * unread mark), then announced by the app's own notification, KakaoTalk's, or both, as the stored
 * notification type says.
 */
class NotificationProcessor(
    private val notifier: NewMessageNotifier,
    private val sbn: StatusBarNotification,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val event = readEvent() ?: return
        val chatRoom = notifier.databaseManager.postNotification(event) ?: return
        // The status bar shows what the user chose (NotificationTypeSettingsActivity): KakaoTalk's
        // notification, the app's, or both.
        val type = NotificationType.stored()
        if (type.cancelsKakaoTalkNotification) notifier.service.cancelNotification(sbn.key)
        if (type.postsOwnNotification) notifier.notifyNewMessage(chatRoom, event)
    }

    /** The MessagingStyle's latest message; null for KakaoTalk's other notifications (group summaries, notices). */
    private fun readEvent(): NotificationEvent? {
        val notification = sbn.notification
        if (notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return null
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification) ?: return null
        val message = style.messages.lastOrNull() ?: return null
        val text = message.text?.toString() ?: return null
        val title = (style.conversationTitle ?: notification.extras.getCharSequence(Notification.EXTRA_TITLE))?.toString() ?: return null
        // KakaoTalk names a room by its chat id (shortcut id, and tag); the title, which a rename changes, is the last resort.
        val chatRoomId = NotificationCompat.getShortcutId(notification) ?: sbn.tag ?: title
        val person = message.person
        val name = person?.name?.toString() ?: title
        val userIcon = person?.icon?.toIcon(notifier.service)
        return NotificationEvent(
            chatRoom = ChatRoomEvent(chatRoomId, title, notification.getLargeIcon() ?: userIcon, style.isGroupConversation),
            // User ids are unique across rooms, so a sender gets one per room.
            user = UserEvent("$chatRoomId:${person?.key ?: name}", name, userIcon),
            message = MessageEvent(message.timestamp.toString(), text, message.dataUri, message.dataMimeType),
        )
    }
}
