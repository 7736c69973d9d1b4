/*
 * Checks the wake-up alarm through AppHelpers' schedule, cancel and isWakeupAlarmSet calls and
 * through the boot broadcast. The rules tested are: one RTC_WAKEUP alarm 1 to 4 days ahead between
 * 01:00 and 05:59; a boot that leaves an existing alarm alone; and a fired alarm that schedules
 * the next one. The fired alarm also starts IntroActivity with appFinish, at once or after
 * PushDelay, and starts nothing while the screen is on.
 */
package kr.co.norvebex.preview.common.defaultpack

import android.app.AlarmManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import kr.co.norvebex.preview.common.defaultpack.receiver.OnBootReceiver
import obfuscated.billing.AppHelpers
import obfuscated.billing.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class WakeupAlarmTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms: ShadowAlarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun alarmSet() = with(AppHelpers) { app.isWakeupAlarmSet() }

    private fun schedule() = with(AppHelpers) { app.scheduleWakeupAlarm() }

    @Before
    fun screenOff() {
        // A fired alarm is expected to launch the intro only with the screen off;
        // noLaunchWhileTheScreenIsOn switches the screen back on.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(false)
    }

    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The one alarm set, checked against the rule: an RTC wake-up 1 to 4 days ahead, between 01:00 and 05:59. */
    private fun assertOneAlarmInWindow(): Long {
        assertEquals(1, alarms.scheduledAlarms.size)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType())
        val at = Instant.ofEpochMilli(alarm.getTriggerAtMs()).atZone(ZoneId.systemDefault())
        // Days are counted between calendar dates, so an alarm at 03:00 three dates after today
        // counts 3, whatever the current time.
        assertTrue(at.toString(), ChronoUnit.DAYS.between(LocalDate.now(), at.toLocalDate()) in 1..4)
        assertTrue(at.toString(), at.hour in 1..5)
        return alarm.getTriggerAtMs()
    }

    /** Sets the alarm and lets AlarmManager fire it. */
    private fun fireAlarm() {
        schedule()
        // Firing sends the alarm's PendingIntent, and idling the main looper runs the receiver
        // that handles it.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertIntroWakeLaunch() {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("appFinish", false))
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun scheduleKeepsToTheNightWindow() {
        // Thirty calls check each chosen time, and that rescheduling still leaves a single alarm
        // rather than adding another.
        repeat(30) {
            schedule()
            assertOneAlarmInWindow()
        }
    }

    @Test
    fun bootSchedulesTheAlarmOnlyWhenNoneIsSet() {
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(alarmSet())
        val first = assertOneAlarmInWindow()

        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The second boot must not reschedule, so the trigger time stays identical.
        assertEquals(first, assertOneAlarmInWindow())
    }

    @Test
    fun bootReceiverIgnoresOtherActions() {
        // The explicit component sends a non-boot action straight to OnBootReceiver, which is
        // expected to schedule nothing.
        broadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setComponent(ComponentName(app, OnBootReceiver::class.java)))
        assertFalse(alarmSet())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun firedAlarmWakesTheAppAndSchedulesTheNext() {
        fireAlarm()
        assertIntroWakeLaunch()
        assertOneAlarmInWindow()
    }

    @Test
    fun firedAlarmWakesAfterPushDelay() {
        PreferenceStore.prefs().edit().putLong("PushDelay", 3000).apply()
        fireAlarm()
        // With a 3000 ms PushDelay nothing starts at once, yet the next alarm is already set;
        // advancing the looper by 3000 ms then releases the launch.
        assertNull(shadowOf(app).nextStartedActivity)
        assertOneAlarmInWindow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertIntroWakeLaunch()
    }

    @Test
    fun noLaunchWhileTheScreenIsOn() {
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(true)
        fireAlarm()
        assertNull(shadowOf(app).nextStartedActivity)
        // Even without a launch, the next alarm is still scheduled.
        assertOneAlarmInWindow()
    }

    @Test
    fun cancelClearsTheAlarmAndScheduleArmsItAgain() {
        schedule()
        with(AppHelpers) { app.cancelWakeupAlarm() }
        assertFalse(alarmSet())
        assertTrue(alarms.scheduledAlarms.isEmpty())

        schedule()
        assertTrue(alarmSet())
        assertOneAlarmInWindow()
    }
}
