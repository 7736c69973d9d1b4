/*
 * Checks under Robolectric at xxhdpi, where one sp is three pixels at the default font scale, that
 * DateToastView takes the date text size from the textSize attribute and makes the time line two
 * sp smaller, with a fixed default when it gets no attributes.
 */
package kr.co.norvebex.preview.common.designsystem.customview

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class DateToastViewTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun textSizeInSpIsDrawnAtThatSizeAndTheTimeLine2spSmaller() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "20sp").build()
        val chip = DateToastView(app, attrs)
        // 20sp × 3 = 60 px for the date; the time line is 18sp × 3 = 54 px.
        assertEquals(60f, chip.dateView.textSize, 0.01f)
        assertEquals(54f, chip.timeView.textSize, 0.01f)

        val plain = DateToastView(app, null)
        // With no attribute set, the date is 36 px (12sp) and the time 30 px (10sp), still two sp
        // apart.
        assertEquals(36f, plain.dateView.textSize, 0.01f)
        assertEquals(30f, plain.timeView.textSize, 0.01f)
    }
}
