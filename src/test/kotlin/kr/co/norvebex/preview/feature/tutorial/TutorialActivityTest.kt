/*
 * Opens the tutorial through the main menu's tutorial item and checks three things: opening clears
 * the "Help" flag, the pager shows four horizontal pages with a dot indicator that follows the
 * current page, and the start button closes the screen.
 */
package kr.co.norvebex.preview.feature.tutorial

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.settings.MainSettingsMenu
import obfuscated.billing.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Test
    fun showsThePagesWithDotsAndIsNotShownAgain() {
        val main = MainSettingsMenu.main(RuntimeEnvironment.getApplication())
        // "Help" is set just before the tutorial is built, so the false value read afterwards
        // comes from opening it.
        PreferenceStore.prefs().edit().putBoolean("Help", true).commit()
        val intent = MainSettingsMenu.open(main, R.id.menu_tutorial)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().get()
        assertFalse(PreferenceStore.prefs().getBoolean("Help", true))

        val pager = tutorial.methodVp
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(ViewPager2.ORIENTATION_HORIZONTAL, pager.orientation)
        val dots = tutorial.indicator
        assertEquals(4, dots.pager!!.count)
        // Without smooth scrolling the page changes at once, so the indicator can be checked
        // straight away.
        pager.setCurrentItem(2, false)
        assertEquals(2, dots.pager!!.currentItem)

        tutorial.findViewById<View>(R.id.startTv).performClick()
        assertTrue(tutorial.isFinishing)
    }
}
