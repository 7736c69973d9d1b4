/*
 * Checks CommonWebViewActivity opened with a "bundle" extra that holds title, url, url_param and
 * where. The tests cover the usage-guide entry from SettingsActivity and a titled page whose
 * toolbar closes it. They also cover back-key handling, which walks WebView history except for
 * posted pages and the blog. Finally they check link routing in its WebViewClient, which keeps web
 * links in the view and hands app schemes and intent URIs to activities.
 */
package kr.co.norvebex.preview.common.defaultpack.common

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.settings.SettingsActivity
import obfuscated.billing.ActivitySettingsBinding
import obfuscated.billing.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun open(vararg extras: Pair<String, String>): CommonWebViewActivity {
        // Each pair goes in as a string, inside a Bundle nested under the "bundle" extra.
        val bundle = Bundle().apply { extras.forEach { putString(it.first, it.second) } }
        val intent = Intent(app, CommonWebViewActivity::class.java).putExtra("bundle", bundle)
        return Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
    }

    /**
     * Returns onKeyDown's result, where true means the key was consumed.
     */
    private fun back(activity: CommonWebViewActivity) =
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun theUsageGuideOpensFromSettingsWithTheStartButton() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        (settings.binding as ActivitySettingsBinding).fifthMenuLayout.performClick()
        val guide = Robolectric.buildActivity(CommonWebViewActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The expected URL keeps its double slash, pinning the exact string that is loaded.
        assertEquals("https://page.sample-host.example//preview/preview_tutorial", shadowOf(guide.webView).lastLoadedUrl)
        // Opening the guide is expected to set TutorialYn, while an ordinary page leaves it false.
        assertTrue(PreferenceStore.prefs().getBoolean("TutorialYn", false))
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.toolbar_start_layout).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.toolbar_arrowLayout).visibility)
        assertEquals(View.GONE, guide.findViewById<View>(R.id.toolbar_title).visibility)

        guide.findViewById<View>(R.id.toolbar_start).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aPageShowsItsTitleAndTheArrowCloses() {
        val page = open("title" to "공지사항", "url" to "https://page.example/notice")
        assertEquals("https://page.example/notice", shadowOf(page.webView).lastLoadedUrl)
        assertFalse(PreferenceStore.prefs().getBoolean("TutorialYn", false))
        assertEquals("공지사항", (page.findViewById<View>(R.id.toolbar_title) as android.widget.TextView).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.toolbar_start_layout).visibility)
        page.findViewById<View>(R.id.toolbar_arrowLayout).performClick()
        assertTrue(page.isFinishing)
        // A second page checks that tapping the title closes it as well.
        assertTrue(open("title" to "공지사항", "url" to "https://page.example/notice").run {
            findViewById<View>(R.id.toolbar_title).performClick()
            isFinishing
        })
    }

    @Test
    fun backWalksTheHistoryThenCloses() {
        val page = open("url" to "https://page.example/a")
        // The shadow's setCanGoBack selects the branch that back takes, and goBackInvocations
        // counts the WebView.goBack calls.
        shadowOf(page.webView).setCanGoBack(true)
        assertTrue(back(page))
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        assertFalse(page.isFinishing)
        shadowOf(page.webView).setCanGoBack(false)
        back(page)
        assertTrue(page.isFinishing)
    }

    @Test
    fun backClosesAPostedPageAndABlog() {
        // A url_param makes the page a posted one; like a page opened with where "blog", it closes
        // on back even when history exists, and goBack is never called.
        val posted = open("url" to "https://page.example/form", "url_param" to "a=1")
        assertTrue(posted.postRequested)
        shadowOf(posted.webView).setCanGoBack(true)
        back(posted)
        assertTrue(posted.isFinishing)
        assertEquals(0, shadowOf(posted.webView).goBackInvocations)

        val blog = open("url" to "https://page.example/blog", "where" to "blog")
        shadowOf(blog.webView).setCanGoBack(true)
        back(blog)
        assertTrue(blog.isFinishing)
    }

    @Test
    fun linksStayOnTheWebOrGoToTheirApp() {
        val page = open("url" to "https://page.example/a")
        val client = shadowOf(page.webView).webViewClient
        // True means the client handled the link itself, here by loading it into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://page.example/b"))
        assertEquals("https://page.example/b", shadowOf(page.webView).lastLoadedUrl)

        client.shouldOverrideUrlLoading(page.webView, "intent://details?id=com.kakao.talk#Intent;scheme=market;package=com.android.vending;component=x.y/.Z;end")
        val started = shadowOf(page).nextStartedActivity
        assertEquals("market://details?id=com.kakao.talk", started.dataString)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
        assertNull(started.component)

        client.shouldOverrideUrlLoading(page.webView, "kakaotalk://open")
        // Any other non-web scheme is started as a plain intent carrying the link as its data.
        assertEquals("kakaotalk://open", shadowOf(page).nextStartedActivity.dataString)
    }
}
