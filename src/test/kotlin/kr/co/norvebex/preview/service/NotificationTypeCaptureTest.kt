/*
 * Robolectric tests that drive the notification listener service with a KakaoTalk message and
 * check two things for each value of the NotificationType preference: whether KakaoTalk's own
 * entry stays active, and whether the app posts a notification under the room id with id 1.
 * receive builds a MessagingStyle notification, registers it as active on the shadow service and
 * hands it to onNotificationPosted. It then waits for the notifier's coroutines to finish, so the
 * assertions see completed work. Each test calls choose before receive, so the preference is in
 * place when the message is handled.
 */
package kr.co.norvebex.preview.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Person
import android.os.Process
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.job
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.NewMessageNotifier
import obfuscated.billing.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notification type chosen in the settings decides which notifications the status bar keeps for a KakaoTalk message. */
@RunWith(RobolectricTestRunner::class)
class NotificationTypeCaptureTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly created listener
     * service, which tearDown destroys.
     */
    private val controller = Robolectric.buildService(NotiListener::class.java).create()
    /**
     * Shadow of the app's NotificationManager, where the app's own notifications are looked up by
     * tag and id.
     */
    private val appNotifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() {
        controller.destroy()
    }

    /** KakaoTalk's message notification, active in the status bar, handed to the listener. */
    private fun receive(roomId: String, text: String): String {
        val message = Notification.MessagingStyle.Message(text, 1000L, Person.Builder().setName("Kim").setKey("kim").build())
        val style = Notification.MessagingStyle(Person.Builder().setName("나").build()).addMessage(message)
        val notification = Notification.Builder(app, "kakao").setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle("Kim").setContentText(text).setStyle(style).setShortcutId(roomId).build()
        // The room id is the tag, so each room gets its own key; the app's notification is
        // expected under the same tag with id 1.
        val sbn = StatusBarNotification("com.kakao.talk", "com.kakao.talk", 2, roomId, 10123, 0, notification, Process.myUserHandle(), null, 1000L)
        val key = shadowOf(controller.get()).addActiveNotification(sbn)
        controller.get().onNotificationPosted(sbn)
        // The children of this job are the coroutines launched in the notifier's scope, so idling
        // until none remain waits for the message's work to finish.
        val work = NewMessageNotifier.instance!!.scope.coroutineContext.job
        idleUntil { work.children.none() }
        return key
    }

    private fun kakaoTalkShows(key: String) = controller.get().activeNotifications.any { it.key == key }

    private fun choose(type: String) = PreferenceStore.prefs().edit().putString("NotificationType", type).commit()

    @Test
    fun onlyKakaoTalkIsTheDefault() {
        val key = receive("r1", "hello")
        assertEquals(true, kakaoTalkShows(key))
        assertNull(appNotifications.getNotification("r1", 1))
    }

    @Test
    fun bothKeepKakaoTalksAndPostTheApps() {
        choose("BOTH_KAKAO_TALK_AND_SUM_TALK")
        val key = receive("r1", "hello")
        assertEquals(true, kakaoTalkShows(key))
        assertNotNull(appNotifications.getNotification("r1", 1))
    }

    @Test
    fun onlyTheAppTakesKakaoTalksDown() {
        choose("ONLY_SUM_TALK")
        val key = receive("r1", "hello")
        // ONLY_SUM_TALK expects KakaoTalk's entry to be gone from the service's active
        // notifications.
        assertEquals(false, kakaoTalkShows(key))
        assertNotNull(appNotifications.getNotification("r1", 1))
    }
}
