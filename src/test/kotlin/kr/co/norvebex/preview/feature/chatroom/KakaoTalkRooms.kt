package kr.co.norvebex.preview.feature.chatroom

import android.app.Notification
import android.app.Person
import android.graphics.Bitmap
import android.net.Uri
import android.os.Process
import android.service.notification.StatusBarNotification
import java.io.File
import kotlinx.coroutines.job
import kr.co.norvebex.preview.PreviewApplication
import kr.co.norvebex.preview.core.database.database.SumTalkDatabase
import kr.co.norvebex.preview.idleUntil
import kr.co.norvebex.preview.service.KakaoFileProvider
import kr.co.norvebex.preview.service.NotiListener
import obfuscated.billing.NewMessageNotifier
import obfuscated.billing.SingletonComponentImpl
import org.robolectric.Robolectric

/**
 * Rooms filled as the app fills them: KakaoTalk's message notifications posted to the running
 * NotiListener (a room id, a title for a group room, a sender, a text and maybe a picture).
 */
class KakaoTalkRooms(private val app: PreviewApplication) {
    private val listener = Robolectric.buildService(NotiListener::class.java).create()
    val db: SumTalkDatabase = (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get()
    private var clock = 1_000L

    init {
        Robolectric.setupContentProvider(KakaoFileProvider::class.java, AUTHORITY)
    }

    /** A picture KakaoTalk shares, as a content URI. */
    fun picture(name: String, width: Int = 40, height: Int = 30): Uri {
        File(app.cacheDir, name).outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.parse("content://$AUTHORITY/files/$name")
    }

    /** Posts one message of [sender] in room [roomId] and waits until the app has stored it. */
    fun post(roomId: String, text: String, sender: String = "Kim", title: String? = "친구들", picture: Uri? = null) {
        val person = Person.Builder().setName(sender).setKey(sender.lowercase()).build()
        val message = Notification.MessagingStyle.Message(text, clock++, person).apply { if (picture != null) setData("image/png", picture) }
        val style = Notification.MessagingStyle(Person.Builder().setName("나").build())
            .setConversationTitle(title).setGroupConversation(title != null).addMessage(message)
        val notification = Notification.Builder(app, "kakao").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title ?: sender).setContentText(text).setStyle(style).setShortcutId(roomId).build()
        listener.get().onNotificationPosted(StatusBarNotification(KAKAO, KAKAO, 2, roomId, 10123, 0, notification, Process.myUserHandle(), null, clock))
        val work = NewMessageNotifier.instance!!.scope.coroutineContext.job
        idleUntil { work.children.none() }
    }

    fun close() {
        listener.destroy()
        // The chat screens left open by a test must not keep their room from the app's notifications in later tests.
        NewMessageNotifier.currentChatRoomId = null
    }

    companion object {
        const val KAKAO = "com.kakao.talk"
        const val AUTHORITY = "com.kakao.talk.FileProvider"
    }
}
