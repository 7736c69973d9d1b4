package obfuscated.billing

import android.graphics.drawable.Icon
import android.net.Uri

/** One message read from a KakaoTalk notification: its room, its sender and itself. */
data class NotificationEvent(val chatRoom: ChatRoomEvent, val user: UserEvent, val message: MessageEvent)

/** [notify] is the group-conversation flag (stored as `is_group_chat`). */
data class ChatRoomEvent(val id: String, val title: String, val icon: Icon?, val notify: Boolean)

data class UserEvent(val userId: String, val name: String, val icon: Icon?)

/** [id] names the message's picture file; [uri] and [mimeType] are the attached picture, if any. */
data class MessageEvent(val id: String, val text: String, val uri: Uri?, val mimeType: String?)
