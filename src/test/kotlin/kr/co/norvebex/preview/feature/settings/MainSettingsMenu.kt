package kr.co.norvebex.preview.feature.settings

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.Settings
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import obfuscated.billing.ActivityMainBinding
import obfuscated.billing.PreferenceStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The main screen, and the screens that its settings button's menu opens. */
object MainSettingsMenu {
    /** The main screen with KakaoTalk installed and the accesses granted, so that no dialog opens on resume. */
    fun main(app: Application): MainActivity {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.kakao.talk" })
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/kr.co.norvebex.preview.service.NotiListener")
        PreferenceStore.prefs().edit().putString("AlarmYn", "N").commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps the settings button and the menu item [itemId]; returns the screen it starts. */
    fun open(main: MainActivity, itemId: Int): Intent {
        while (shadowOf(main).nextStartedActivity != null) {
            // Screens the main screen opened by itself (on resume) are not the menu's.
        }
        (main.binding as ActivityMainBinding).btnSettings.performClick()
        val menu = main.settingsMenu!!.menu!!
        menu.performItemAction(menu.findItem(itemId), 0)
        return shadowOf(main).nextStartedActivity
    }
}
