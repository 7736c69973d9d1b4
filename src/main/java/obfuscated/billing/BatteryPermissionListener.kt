/*
 * Reacts to permission and menu events for MainActivity, with the branch chosen by the step fixed
 * at construction: step 1 shows or hides the overlay-permission layout, and any other step checks
 * the battery-optimization exemption, then shows the tutorial or a toast. Exemption requests go
 * through the activity's launcher, and menu items open screens by class name.
 */
package obfuscated.billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import kr.co.norvebex.preview.feature.main.ui.MainActivity

class BatteryPermissionListener(
    private val activity: MainActivity,
    private val step: Int
) : RequestAction, StepListener {

    /**
     * 배터리 최적화 예외 권한 요청 실행
     */
    override fun requestIgnoreBatteryOptimizations() {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The package: scheme names this app as the one to exempt.
        intent.data = Uri.parse("package:${activity.packageName}")
        // The result comes back through the activity's launcher callback, not to this class.
        activity.requestBatteryOptimizationLauncher.launch(intent)
    }

    /**
     * 단계별 이벤트 실행 :
     * 1: 오버레이 권한 체크 및 결과 화면 표시
     * 그 외: 배터리 최적화 권한 체크 및 결과 화면
     */
    override fun onEvent(event: Any?) {
        // The event argument is never read; only step decides the branch.
        when (step) {
            1 -> {
                if (!Settings.canDrawOverlays(activity)) {
                    activity.binding.overlayPermissionLayout.visibility = View.VISIBLE
                } else {
                    activity.binding.overlayPermissionLayout.visibility = View.GONE
                }
            }

            else -> {
                val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                    // Help defaults to true, so the tutorial also shows when the key was never
                    // written.
                    if (PreferenceStore.prefs().getBoolean("Help", true)) {
                        activity.tutorialNavigator.showTutorial(activity)
                    }
                } else {
                    activity.showToast("배터리 최적화 권한을 허용해주세요.")
                }
            }
        }
    }

    /** The settings menu (step 3): opens the screen the chosen item names. */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Unknown item IDs return false, which leaves the click unhandled.
        val screen = when (item.itemId) {
            kr.co.norvebex.preview.R.id.menu_settings -> "kr.co.norvebex.preview.feature.settings.SettingsActivity"
            kr.co.norvebex.preview.R.id.menu_faq -> "kr.co.norvebex.preview.feature.faq.FaqActivity"
            kr.co.norvebex.preview.R.id.menu_tutorial -> "kr.co.norvebex.preview.feature.tutorial.TutorialActivity"
            else -> return false
        }
        activity.startActivity(Intent().setClassName(activity, screen))
        return true
    }
}
