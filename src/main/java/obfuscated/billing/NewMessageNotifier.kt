package obfuscated.billing

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.service.NotiListener

/**
 * The running NotiListener's own notifications: one per room (tagged with the room id), showing
 * the room's latest lines and opening the room. [kind] is always 0, the only kind.
 */
class NewMessageNotifier(private val kind: Int) {
    lateinit var scope: CoroutineScope
    lateinit var service: NotiListener
    lateinit var mainNavigator: MainNavigator
    lateinit var chatRoomNavigator: ChatRoomNavigator
    lateinit var databaseManager: NotificationBuilder

    /** The lines of each room's notification, latest last. */
    lateinit var notificationMap: MutableMap<String, MutableList<String>>

    /** How many messages each room's notification counts. */
    lateinit var roomMap: MutableMap<String, Int>

    private val chatRooms: ChatRoomDao by lazy {
        (service.generatedComponent() as ServiceComponentImpl).singletonComponent.databaseProvider.get().userDao()
    }

    /** Posts the notification of a message just stored in [chatRoom], unless the room's alarm is off or the room is open. */
    suspend fun notifyNewMessage(chatRoom: ChatRoomEntity, event: NotificationEvent) {
        if (chatRoom.id == currentChatRoomId || chatRooms.getChatRoomById(chatRoom.id)?.alert != true) return
        val line = if (chatRoom.notify) "${event.user.name}: ${event.message.text}" else event.message.text
        val lines: List<String>
        val count: Int
        synchronized(this) {
            lines = notificationMap.getOrPut(chatRoom.id) { mutableListOf() }.apply {
                add(line)
                if (size > MAX_LINES) removeAt(0)
            }.toList()
            count = (roomMap[chatRoom.id] ?: 0) + 1
            roomMap[chatRoom.id] = count
        }
        val manager = notificationManager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.notification_channel_new_message), NotificationManager.IMPORTANCE_HIGH)
                    .apply { description = service.getString(R.string.notification_channel_new_message_description) }
            )
        }
        manager.notify(chatRoom.id, NOTIFICATION_ID, build(chatRoom, lines, count))
    }

    /** Takes down the room's notification. */
    fun cancel(chatRoomId: String) {
        synchronized(this) {
            notificationMap.remove(chatRoomId)
            roomMap.remove(chatRoomId)
        }
        notificationManager().cancel(chatRoomId, NOTIFICATION_ID)
    }

    private fun notificationManager() = service.getSystemService(NotificationManager::class.java)!!

    private fun build(chatRoom: ChatRoomEntity, lines: List<String>, count: Int): Notification {
        val contentIntent = TaskStackBuilder.create(service)
            .addNextIntent(mainNavigator.intent(service))
            .addNextIntent(chatRoomNavigator.intent(service, chatRoom.id))
            .getPendingIntent(chatRoom.id.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(chatRoom.iconFile?.let { path -> File(path).inputStream().use { BitmapFactory.decodeStream(it) } })
            .setContentTitle(chatRoom.name)
            .setContentText(lines.last())
            .setStyle(NotificationCompat.InboxStyle().also { style -> lines.forEach { style.addLine(it) } })
            .setNumber(count)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    /** Where the chat screen says which room it opened: that room's notification goes. */
    class ChatRoomIdHolder {
        fun update(chatRoomId: String?) {
            if (chatRoomId != null) instance?.cancel(chatRoomId)
        }
    }

    companion object {
        const val CHANNEL_ID = "new_message"
        private const val NOTIFICATION_ID = 1
        private const val MAX_LINES = 5

        /** The running NotiListener's notifier: set in its onCreate, cleared in its onDestroy. */
        @JvmField
        @Volatile
        var instance: NewMessageNotifier? = null

        /** The room whose chat screen is open now, if any. */
        @JvmStatic
        @Volatile
        var currentChatRoomId: String? = null

        @JvmField
        val chatRoomIdHolder = ChatRoomIdHolder()
    }
}

/** After the main screen changed a room (alarm, hidden, deleted): its notification goes; nothing while no listener runs. */
fun NewMessageNotifier?.notifyChanged(chatRoomId: String) {
    this?.cancel(chatRoomId)
}
