/*
 * Feeds FirebaseMessagingService's delivery entry points into FcmListenerService and checks what
 * they leave behind. A new token must be stored and registered with the local server. Each data
 * push must arm or cancel the wake-up alarm according to the stored "AlarmYn" value, and start
 * IntroActivity with appFinish set, either at once or after "PushDelay" milliseconds.
 */
package kr.co.norvebex.preview.common.defaultpack

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import com.google.firebase.messaging.FirebaseMessagingService
import kr.co.norvebex.preview.StubServerProcess
import kr.co.norvebex.preview.common.defaultpack.service.FcmListenerService
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.AppHelpers
import obfuscated.billing.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FcmListenerServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance per test method, so each test gets a freshly set-up
     * service.
     */
    private val service = Robolectric.setupService(FcmListenerService::class.java)

    private fun alarmSet() = with(AppHelpers) { app.isWakeupAlarmSet() }

    private fun schedule() = with(AppHelpers) { app.scheduleWakeupAlarm() }

    @Before
    fun screenOff() {
        // The wake launches asserted here are expected with the screen off, so every test starts
        // non-interactive.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(false)
    }

    @After
    fun tearDown() {
        StubServerProcess.stop()
    }

    /** A data push as FCM delivers it: the sender and the payload in one bundle, beside FCM's own keys. */
    private fun push() {
        val bundle = Bundle().apply {
            putString("from", "1234567890")
            putString("google.message_id", "0:1")
            putString("title", "제목")
            putString("message", "내용")
        }
        FirebaseMessagingService.deliverMessage(service, bundle)
        // Idling runs whatever the service posted with no delay; delayed posts stay queued, which
        // pushWakesAfterPushDelay relies on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertIntroWakeLaunch() {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("appFinish", false))
    }

    @Test
    fun newTokenIsStoredAndTheDeviceRegisteredAgain() {
        StubServerProcess.start()
        FirebaseMessagingService.deliverNewToken(service, "token-from-fcm")
        assertEquals("token-from-fcm", PreferenceStore.prefs().getString("NewFcmToken", null))
        // Registration finishes asynchronously, so the test polls the server's device list until
        // it holds the new token as message_key.
        idleUntil { URL("http://127.0.0.1:${StubServerProcess.PORT}/api/devices").readText().contains("\"message_key\":\"token-from-fcm\"") }
    }

    @Test
    fun pushArmsTheAlarmAndWakesTheApp() {
        push()
        assertTrue(alarmSet())
        assertEquals(1, shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.size)
        assertIntroWakeLaunch()
    }

    @Test
    fun pushWithAlarmOffCancelsItAndALaterYesArmsItAgain() {
        // The alarm is armed first, so that the push under "N" has an alarm to cancel.
        schedule()
        PreferenceStore.prefs().edit().putString("AlarmYn", "N").apply()
        push()
        assertFalse(alarmSet())

        PreferenceStore.prefs().edit().putString("AlarmYn", "Y").apply()
        push()
        assertTrue(alarmSet())
    }

    @Test
    fun pushWakesAfterPushDelay() {
        PreferenceStore.prefs().edit().putLong("PushDelay", 2000).apply()
        push()
        // With a 2000 ms delay, the immediate idle starts nothing; advancing the main looper's
        // clock by 2000 ms then runs the delayed launch.
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertIntroWakeLaunch()
    }
}
