package obfuscated.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import kr.co.norvebex.preview.R


/** The main screen's slide transitions, in the API 34 form (the same animations as before 34). */
object TransitionCompat {
    @JvmStatic
    fun applyOpenTransition(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.move_right_in_activity_for_starting,
                R.anim.move_left_out_activity_for_starting,
            )
        }
    }

    @JvmStatic
    fun applyCloseTransition(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.move_left_in_activity_for_finishing,
                R.anim.move_right_out_activity_for_finishing,
            )
        }
    }
}

/** PackageManager.getPackageInfo in its API 33 form. */
object PackageManagerCompat33 {
    @JvmStatic
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())

    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: PackageManager.PackageInfoFlags): PackageInfo =
        packageManager.getPackageInfo(packageName, flags)
}

/** The packages whose notification listeners the user has enabled. */
object NotificationListenerPackages {
    @JvmStatic
    fun getEnabledPackages(context: Context): Set<String>? = NotificationManagerCompat.getEnabledListenerPackages(context)
}

/** Opens the tutorial (TutorialActivity, by class name). */
class TutorialNavigator {
    fun showTutorial(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "kr.co.norvebex.preview.feature.tutorial.TutorialActivity"))
    }
}

/** The main screen's injected navigators (ContextAvailableCallback kind 5 hands them over). */
interface MainNavigatorsTarget {
    fun injectNavigators(chatRoomNavigator: ChatRoomNavigator, tutorialNavigator: TutorialNavigator, contentTypes: ContentTypes)
}
