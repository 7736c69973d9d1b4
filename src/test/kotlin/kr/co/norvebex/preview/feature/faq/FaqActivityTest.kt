/*
 * Checks FaqActivity against StubServerProcess. With the stub running, the list opened from the
 * settings menu fills with the server's five questions and answers. Without the server, the list
 * gets an adapter but stays empty. The stub is stopped after each test.
 */
package kr.co.norvebex.preview.feature.faq

import android.view.View
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.StubServerProcess
import kr.co.norvebex.preview.feature.settings.MainSettingsMenu
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.ActivityFaqBindingBase
import obfuscated.billing.ItemFaqBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    @After
    fun stopServer() = StubServerProcess.stop()

    @Test
    fun listsTheServersQuestionsAndAnswers() {
        StubServerProcess.start()
        // The intent comes from the settings menu's FAQ item, so the screen opens the way the menu
        // opens it.
        val intent = MainSettingsMenu.open(MainSettingsMenu.main(RuntimeEnvironment.getApplication()), R.id.menu_faq)
        val faq = Robolectric.buildActivity(FaqActivity::class.java, intent).setup().get()
        val list = (faq.binding as ActivityFaqBindingBase).recyclerView
        // Rows arrive after the server answers, so the test first waits for any rows and then
        // checks for exactly five.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, list.adapter!!.itemCount)
        // Rows exist only after layout, and each row's binding is read back from its dataBinding
        // tag.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0).getTag(R.id.dataBinding) as ItemFaqBinding
        assertEquals("미리보기는 어떤 앱인가요?", first.questionView.text.toString())
        assertTrue(first.answerView.text.startsWith("카카오톡 알림으로 받은 메시지를"))

        (faq.binding as ActivityFaqBindingBase).backButton.performClick()
        assertTrue(faq.isFinishing)
    }

    @Test
    fun withoutTheServerTheListStaysEmpty() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = (faq.binding as ActivityFaqBindingBase).recyclerView
        // The adapter is set even with no server, so the test waits for the adapter rather than
        // for rows before asserting that the count is 0.
        idleUntil { list.adapter != null }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
