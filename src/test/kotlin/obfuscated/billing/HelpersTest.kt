/*
 * Robolectric tests of two helpers: isContinuationByte, checked on the UTF-8 bytes of "a한", and
 * WindowInsetsHelper.clearAllAppearance, checked on a real activity window's insets controller.
 */
package obfuscated.billing

import android.app.Activity
import android.view.WindowInsetsController
import obfuscated.billing.AppHelpers.Companion.isContinuationByte
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun onlyUtf8ContinuationBytesCountAsSuch() {
        // 'a' is the single byte 0x61, and '한' is three bytes (lead 0xED, then two of the form
        // 10xxxxxx), so only indexes 2 and 3 are continuation bytes.
        val bytes = "a한".toByteArray()
        assertFalse(bytes[0].isContinuationByte())
        assertFalse(bytes[1].isContinuationByte())
        assertTrue(bytes[2].isContinuationByte())
        assertTrue(bytes[3].isContinuationByte())
    }

    @Test
    fun clearAllAppearanceClearsTheLightBars() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup().get().window.insetsController!!
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        // Both light bars are set first, so the check shows clearAllAppearance removed them rather
        // than that they were never set.
        controller.setSystemBarsAppearance(light, light)
        WindowInsetsHelper.clearAllAppearance(controller)
        assertEquals(0, controller.systemBarsAppearance and light)
    }
}
