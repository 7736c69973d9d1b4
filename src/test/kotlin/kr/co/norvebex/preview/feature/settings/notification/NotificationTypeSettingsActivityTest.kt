/*
 * Tests the screen for choosing the notification type, reached from the settings screen's first
 * row. The tests check how the stored "NotificationType" preference, the POST_NOTIFICATIONS
 * permission and the user's choices interact. open() taps the row on a real settings screen and
 * builds the new screen from the recorded intent. It returns the controller so that a test can
 * pause and resume around a permission result. stored() reads the raw string the screen writes,
 * while NotificationType.stored() reads the same setting as an enum.
 */
package kr.co.norvebex.preview.feature.settings.notification

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.settings.SettingsActivity
import obfuscated.billing.ActivitySettingsBinding
import obfuscated.billing.NotificationType
import obfuscated.billing.NotificationTypeBinding
import obfuscated.billing.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NotificationTypeSettingsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The screen as the settings screen's first row starts it. */
    private fun open(): ActivityController<NotificationTypeSettingsActivity> {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (settings.binding as ActivitySettingsBinding).firstMenuLayout.performClick()
        return Robolectric.buildActivity(NotificationTypeSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
    }

    /**
     * Null while nothing has been stored.
     */
    private fun stored() = PreferenceStore.prefs().getString("NotificationType", null)

    @Test
    fun theStoredTypeIsCheckedAndAChoiceIsStored() {
        // The permission is granted up front, so the stored choice survives opening and no request
        // is made.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferenceStore.prefs().edit().putString("NotificationType", "ONLY_SUM_TALK").commit()
        val screen = open().get()
        val binding = screen.binding as NotificationTypeBinding
        assertEquals("상단바 알림 표시 방법 선택하기", binding.toolbar.tvTitle.text.toString())
        // The checked radio button follows the stored ONLY_SUM_TALK value.
        assertEquals(R.id.radio_only_sum_talk, binding.radioGroup.checkedRadioButtonId)
        // The settings guide stays hidden while the permission is held.
        assertEquals(View.GONE, binding.btnDeviceNotificationSettingsGuideText.visibility)

        // Each click writes the preference at once, and the last click wins.
        binding.radioBothKakaoAndSoomTalk.performClick()
        assertEquals("BOTH_KAKAO_TALK_AND_SUM_TALK", stored())
        assertEquals(NotificationType.BOTH_KAKAO_TALK_AND_SUM_TALK, NotificationType.stored())
        binding.radioOnlyKakao.performClick()
        assertEquals("ONLY_KAKAO_TALK", stored())

        // The device-settings button opens the app's notification settings for this package.
        binding.btnDeviceNotificationSettings.performClick()
        val system = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(app.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        binding.toolbar.btnBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutThePermissionTheTypeFallsBackToKakaoTalkOnly() {
        // No permission is granted here, so opening the screen rewrites the stored ONLY_SUM_TALK
        // value to ONLY_KAKAO_TALK.
        PreferenceStore.prefs().edit().putString("NotificationType", "ONLY_SUM_TALK").commit()
        val screen = open().get()
        val binding = screen.binding as NotificationTypeBinding
        assertEquals("ONLY_KAKAO_TALK", stored())
        assertEquals(R.id.radio_only_kakao, binding.radioGroup.checkedRadioButtonId)
        // Not asked yet: the choices stay open.
        assertTrue(binding.radioOnlySumTalk.isEnabled)
        // No denial has been recorded yet, so the guide to the device settings stays hidden.
        assertEquals(View.GONE, binding.btnDeviceNotificationSettingsGuideText.visibility)
    }

    @Test
    fun aChoiceThatPostsAsksForThePermissionAndADenialClosesIt() {
        val controller = open()
        val screen = controller.get()
        val binding = screen.binding as NotificationTypeBinding
        // A choice that needs posting is stored immediately, and the permission is requested at
        // the same moment.
        binding.radioOnlySumTalk.performClick()
        assertEquals("ONLY_SUM_TALK", stored())
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // Pausing before the result and resuming after it mirrors the system dialog covering the
        // screen, so the checks below see the state the screen shows once it is back in front.
        controller.pause()
        // The result is delivered with the request's own code and permissions, so it matches what
        // the screen asked for.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        // The denial is remembered in a preference. The type falls back to KakaoTalk only, the
        // other choices are disabled and the guide appears.
        assertTrue(PreferenceStore.prefs().getBoolean("hasUserDeniedPostNotificationsPermission", false))
        assertEquals("ONLY_KAKAO_TALK", stored())
        assertTrue(binding.radioOnlyKakao.isChecked)
        assertFalse(binding.radioBothKakaoAndSoomTalk.isEnabled)
        assertFalse(binding.radioOnlySumTalk.isEnabled)
        assertEquals(View.VISIBLE, binding.btnDeviceNotificationSettingsGuideText.visibility)
    }
}
