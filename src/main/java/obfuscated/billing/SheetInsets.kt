/*
 * Sets whether the navigation bar is drawn for a light background, through one of two
 * implementations. One sets the appearance flag on a platform WindowInsetsController. The other
 * goes through WindowCompat's controller for the window and the keyboard controller's view.
 */
package obfuscated.billing

import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.WindowCompat

// androidx.core's WindowInsetsControllerCompat parts (SoftwareKeyboardControllerCompat, Impl30,
// Impl20) under the names ChatRoomBottomSheet uses; they hand on to WindowInsetsControllerCompat.

class SoftwareKeyboardController(val view: View)

abstract class InsetsControllerImpl {
    abstract fun setLightNavigationBars(light: Boolean)
}

class InsetsControllerApi30(private val controller: WindowInsetsController, private val keyboard: SoftwareKeyboardController) : InsetsControllerImpl() {
    @JvmField
    var window: Window? = null

    override fun setLightNavigationBars(light: Boolean) {
        val flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // The second argument is the mask, so only the light-navigation bit changes: it is set
        // when light and cleared otherwise, and other appearance bits stay as they were.
        controller.setSystemBarsAppearance(if (light) flag else 0, flag)
    }
}

class InsetsControllerApi20(private val window: Window, private val keyboard: SoftwareKeyboardController) : InsetsControllerImpl() {
    override fun setLightNavigationBars(light: Boolean) {
        WindowCompat.getInsetsController(window, keyboard.view).isAppearanceLightNavigationBars = light
    }
}
