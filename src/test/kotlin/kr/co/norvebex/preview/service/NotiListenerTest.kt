/*
 * Tests NotiListener, the notification listener that turns KakaoTalk message notifications into
 * chat rooms, participants and messages in SumTalkDatabase and may post the app's own
 * notification. KakaoFileProvider serves PNGs the test writes to the cache dir under KakaoTalk's
 * file authority, so picture URIs in messages can be opened. kakao() builds a
 * StatusBarNotification shaped like KakaoTalk's. post() hands it to the service and waits until
 * NewMessageNotifier's scope has no running child jobs, and only then do the DAO reads under
 * runBlocking see the results. tearDown clears the static current room and destroys the service.
 */
package kr.co.norvebex.preview.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Person
import android.content.ContentProvider
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Process
import android.service.notification.StatusBarNotification
import java.io.File
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kr.co.norvebex.preview.PreviewApplication
import kr.co.norvebex.preview.core.database.database.SumTalkDatabase
import kr.co.norvebex.preview.core.database.model.entity.ChatRoomEntity
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.MessageType
import obfuscated.billing.NewMessageNotifier
import obfuscated.billing.NotificationType
import obfuscated.billing.PreferenceStore
import obfuscated.billing.SingletonComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** KakaoTalk's files (pictures, emoticons) as it shares them: content URIs of files in the cache dir. */
class KakaoFileProvider : ContentProvider() {
    override fun onCreate() = true
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotiListenerTest {
    /**
     * The cast to PreviewApplication gives access to the generated singleton component, whose
     * database provider serves the database the checks read.
     */
    private val app = RuntimeEnvironment.getApplication() as PreviewApplication
    /**
     * Only create() is run; notifications are passed to onNotificationPosted directly rather than
     * by the system.
     */
    private val controller = Robolectric.buildService(NotiListener::class.java).create()
    private val db: SumTalkDatabase = (app.generatedComponent() as SingletonComponentImpl).databaseProvider.get()
    /**
     * The shadow NotificationManager shows what the app itself posted.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * The sender's key "kim" becomes part of participant ids such as "1001:kim".
     */
    private val kim = Person.Builder().setName("Kim").setKey("kim").setIcon(Icon.createWithBitmap(bitmap(16, 16))).build()

    @Before
    fun serveKakaoFiles() {
        // Registered before each test under KakaoTalk's authority, so the listener can open
        // picture URIs as it would on a device.
        Robolectric.setupContentProvider(KakaoFileProvider::class.java, AUTHORITY)
    }

    @After
    fun tearDown() {
        // currentChatRoomId is static, so a value set by one test would suppress notifications in
        // later ones.
        NewMessageNotifier.currentChatRoomId = null
        controller.destroy()
    }

    private fun bitmap(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    /** A file KakaoTalk shares, and its content URI. */
    private fun shared(name: String, width: Int, height: Int): Uri {
        // The PNG is written where KakaoFileProvider reads it; the quality argument has no effect
        // on lossless PNG.
        File(app.cacheDir, name).outputStream().use { bitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.parse("content://$AUTHORITY/files/$name")
    }

    /** A message notification as KakaoTalk posts it: MessagingStyle, room id as shortcut id and tag. */
    private fun kakao(roomId: String, title: String?, text: String, picture: Uri? = null, time: Long = System.currentTimeMillis(), pkg: String = "com.kakao.talk"): StatusBarNotification {
        // A picture is attached as message data with its URI, the way picture messages arrive.
        val message = Notification.MessagingStyle.Message(text, time, kim).apply { if (picture != null) setData("image/png", picture) }
        val style = Notification.MessagingStyle(Person.Builder().setName("나").build())
            .setConversationTitle(title).setGroupConversation(title != null).addMessage(message)
        val notification = Notification.Builder(app, "kakao").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title ?: "Kim").setContentText(text).setStyle(style).setShortcutId(roomId).build()
        // The room id is the tag. The remaining arguments are the notification id 2, uid 10123,
        // initial pid 0, the current user, no override group key and [time] as the post time.
        return StatusBarNotification(pkg, pkg, 2, roomId, 10123, 0, notification, Process.myUserHandle(), null, time)
    }

    /** Posts to the running listener and waits until its work for the notification is done. */
    private fun post(sbn: StatusBarNotification) {
        controller.get().onNotificationPosted(sbn)
        // The scope's job is read after posting, so the NewMessageNotifier instance must exist by
        // then.
        val work = NewMessageNotifier.instance!!.scope.coroutineContext.job
        // The wait ends once every child coroutine the listener launched in that scope has
        // completed.
        idleUntil { work.children.none() }
    }

    private fun messages(roomId: String) = runBlocking { db.sessionDao().getMessagesFrom(roomId, 0) }

    private fun room(roomId: String) = runBlocking { db.userDao().getChatRoomById(roomId) }

    @Test
    fun capturesRoomSenderPictureAndUnreadMark() {
        // The time of 5000 ms becomes part of the stored image's file name, message-5000.png.
        post(kakao("1001", "친구들", "사진", shared("p1.png", 40, 30), time = 5000L))

        val room = room("1001")!!
        // A titled group conversation gives the room the title as its name and notify set to true.
        assertEquals("친구들" to true, room.name to room.notify)
        assertTrue(File(room.iconFile!!).exists())
        val user = runBlocking { db.cacheDao().getAllParticipants() }.single()
        assertEquals(listOf("1001:kim", "1001", "Kim"), listOf(user.userId, user.chatRoomId, user.displayName))
        // Participant icons are saved under the room's folder and named by participant id.
        assertEquals(File(app.filesDir, "user-thumbnails/chatroom-1001/user-1001:kim.png").path, user.userIconFile)
        val message = messages("1001").single()
        assertEquals(MessageType.IMAGE_SINGLE, message.contentType)
        assertEquals(File(app.filesDir, "message-images/chatroom-1001/message-5000.png").path, message.imageFile)
        // The stored size comes from the decoded picture, 40 by 30.
        assertEquals(40 to 30, message.imageWidth to message.imageHeight)
        assertEquals(40, File(message.imageFile!!).inputStream().use { BitmapFactory.decodeStream(it) }.width)
        // The new message is recorded as the end of the room's unread range.
        assertEquals(message.id, runBlocking { db.messageDao().getUnreadMessageRange("1001") }.single().lastMessageId)
    }

    @Test
    fun classifiesTheTextWithKakaoTalksWords() {
        // A picture whose text names an emoticon is typed EMOJI and copied to emoji/ under its own
        // file name plus .png.
        post(kakao("7", null, "이모티콘", shared("e1", 20, 20)))
        // Message texts are classified by KakaoTalk's fixed phrases. A text that only mentions a
        // photo, without the "sent" phrase, stays TEXT.
        for (text in listOf("사진 3장을 보냈습니다.", "동영상을 보냈습니다.", "음성메시지를 보냈습니다.", "사진 보내줘")) post(kakao("7", null, text))

        val types = messages("7").map { it.contentType }
        assertEquals(listOf(MessageType.EMOJI, MessageType.IMAGE_MULTIPLE, MessageType.VIDEO, MessageType.VOICE, MessageType.TEXT), types)
        assertTrue(File(app.filesDir, "emoji/e1.png").exists())
        // A conversation with no title makes a room named after the sender with notify false.
        assertEquals("Kim" to false, room("7")!!.let { it.name to it.notify })
    }

    @Test
    fun ignoresOtherApps() {
        // Only com.kakao.talk is handled; the same notification from another package leaves no
        // room and no notification.
        post(kakao("1001", "친구들", "hello", pkg = "com.example.chat"))

        assertNull(room("1001"))
        assertEquals(0, notifications.size())
    }

    @Test
    fun storedRoomKeepsItsSettingsAndAlarmOffPostsNothing() {
        // The room is stored beforehand with its own settings. After the post, only its name and
        // icon file may differ.
        runBlocking { db.chatRoomDao().upsertChatRoom(ChatRoomEntity("1001", "옛 이름", null, 3L, false, true, false, true, 1L)) }

        post(kakao("1001", "친구들", "hello"))

        assertEquals(ChatRoomEntity("1001", "친구들", room("1001")!!.iconFile, 3L, false, true, false, true, 1L), room("1001"))
        assertEquals(listOf("hello"), messages("1001").map { it.contentText })
        // The stored room's settings keep the app from posting its own notification, although the
        // message is still saved.
        assertEquals(0, notifications.size())
    }

    @Test
    fun newMessagePostsTheAppsNotificationOpeningTheRoomUnlessItIsOpen() {
        // The type is saved as its ordinal plus one, and this type lets the app post alongside
        // KakaoTalk.
        PreferenceStore.saveValue(NotificationType.BOTH_KAKAO_TALK_AND_SUM_TALK.ordinal + 1)
        post(kakao("1001", "친구들", "hello"))

        // The app's notification uses the room id as its tag and 1 as its id.
        val notification = notifications.getNotification("1001", 1)!!
        assertEquals("친구들", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Kim: hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        // The last intent saved in the content PendingIntent is the one a tap would open.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals("kr.co.norvebex.preview.feature.chatroom.ui.ChatRoomActivity", opened.component!!.className)
        assertEquals("1001", opened.getStringExtra("chat_room_id"))

        // While room "7" is marked as open, its message is still stored but no notification is
        // posted for it.
        NewMessageNotifier.currentChatRoomId = "7"
        post(kakao("7", null, "hi"))
        assertNotNull(room("7"))
        assertNull(notifications.getNotification("7", 1))
    }

    private companion object {
        const val AUTHORITY = "com.kakao.talk.FileProvider"
    }
}
