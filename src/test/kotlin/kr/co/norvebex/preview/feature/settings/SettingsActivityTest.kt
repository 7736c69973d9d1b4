/*
 * Robolectric tests for the settings screen. Each test first seeds PreferenceStore or fake
 * package-manager entries, then builds SettingsActivity. It taps rows through the activity's
 * binding and checks the Intent that the shadow recorded as the next started activity. The screen
 * is built through its whole lifecycle, so any preference a test wants the screen to see must be
 * written before the screen is opened. addBrowser decides which apps can handle web pages and
 * custom tabs, and that choice sets which intent the review, share and channel-chat rows produce.
 */
package kr.co.norvebex.preview.feature.settings

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity
import kr.co.norvebex.preview.feature.settings.notification.NotificationTypeSettingsActivity
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity
import obfuscated.billing.ActivitySettingsBinding
import obfuscated.billing.PreferenceStore
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * The Robolectric test Application, used for the package manager, resources and the package
     * name the expected URIs are built from.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume, so the row click listeners are in place before any
     * tap.
     */
    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

    /**
     * The binding is reached through a cast to ActivitySettingsBinding so that rows can be named
     * directly.
     */
    private fun binding(activity: SettingsActivity) = activity.binding as ActivitySettingsBinding

    /** Taps a row and returns the screen it started. */
    private fun tap(activity: SettingsActivity, row: View): Intent {
        // performClick runs the listener synchronously, so any startActivity call is already
        // recorded when the next line reads it.
        row.performClick()
        // nextStartedActivity takes the oldest recorded start off the shadow's queue, so
        // consecutive taps are read back in the order they were made.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsTheVersionMarksTheFirstVisitAndTheSubscriptionRowWhileOffered() {
        // Both values are stored before the screen opens. The version is expected back with a
        // leading space, and "InAppOpen" set to "Y" is the state in which the subscription row
        // shows.
        PreferenceStore.prefs().edit().putString("Version", "1.2.1").putString("InAppOpen", "Y").commit()
        // The intent comes from the main menu's settings item rather than a bare intent, so this
        // path is tested as well.
        val intent = MainSettingsMenu.open(MainSettingsMenu.main(app), R.id.menu_settings)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertEquals(" 1.2.1", binding(settings).tvVersion.text.toString())
        // The value is read with a default of true but must be false, so opening the screen wrote
        // it.
        assertFalse(PreferenceStore.prefs().getBoolean("NotiYn", true))
        assertEquals(View.VISIBLE, binding(settings).btnSubscription.visibility)
        assertEquals(View.VISIBLE, binding(settings).reviewLayout.visibility)
        assertEquals(View.GONE, binding(settings).customerLayout.visibility)

        // The already open screen is not rechecked; a freshly built one must hide the row once
        // "Subscribed" is true.
        PreferenceStore.prefs().edit().putBoolean("Subscribed", true).commit()
        assertEquals(View.GONE, binding(open()).btnSubscription.visibility)
    }

    @Test
    fun rowsOpenTheirScreens() {
        // Without checkActivities(true), the shadow records starts whether or not anything
        // resolves them, so every row below yields an intent.
        addBrowser("com.example.tabs", customTabs = true)
        val settings = open()
        val b = binding(settings)
        assertEquals(NotificationTypeSettingsActivity::class.java.name, tap(settings, b.firstMenuLayout).component!!.className)
        assertEquals(ChatRoomAlarmOptionSettingsActivity::class.java.name, tap(settings, b.secondMenuLayout).component!!.className)
        assertEquals(HiddenChatRoomSettingsActivity::class.java.name, tap(settings, b.thirdMenuLayout).component!!.className)
        assertEquals(SubscriptionActivity::class.java.name, tap(settings, b.btnSubscription).component!!.className)
        // With resolvability unchecked, the review row opens the store's market: URI for this
        // package.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), tap(settings, b.reviewLayout).data)

        // The fifth row opens CommonWebViewActivity and passes title, url and type inside a Bundle
        // extra under the key "bundle".
        val guide = tap(settings, b.fifthMenuLayout)
        assertEquals(CommonWebViewActivity::class.java.name, guide.component!!.className)
        val bundle = guide.getBundleExtra("bundle")!!
        assertEquals(app.getString(R.string.config_tutorialTitle), bundle.getString("title"))
        assertEquals("https://page.sample-host.example//preview/preview_tutorial", bundle.getString("url"))
        assertEquals("tutorial", bundle.getString("type"))

        assertEquals(Uri.parse("https://pf.kakao.com/CHANNEL_PUBLIC_ID/chat"), tap(settings, b.customerLayout).data)

        // Back finishes the screen rather than starting another one.
        b.btnBack.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun reviewOpensTheWebPageWithoutTheStore() {
        // checkActivities(true) makes starts that nothing resolves fail. With no store app
        // installed, the market: URI cannot open, and the screen must fall back to the Play web
        // page that the plain browser handles.
        shadowOf(app).checkActivities(true)
        addBrowser("com.example.browser", customTabs = false)
        val settings = open()
        val page = tap(settings, binding(settings).reviewLayout)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), page.data)
    }

    @Test
    fun shareGoesThroughKakaoTalkWhenItIsInstalled() {
        // The share template is filled from these preferences: the ad id goes into the link and
        // the extras, and title, description and image go into the content.
        PreferenceStore.prefs().edit().putString("AdIdNo", "77").putString("KakaoTitle", "같이 써요")
            .putString("KakaoDesc", "미리보기").putString("KakaoImage", "https://img.example/share.png").commit()
        // Installing a package named com.kakao.talk is enough for the share row to target
        // KakaoTalk directly.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.kakao.talk" })
        val settings = open()
        val share = tap(settings, binding(settings).fourthMenuLayout)
        assertEquals("com.kakao.talk", share.`package`)
        assertEquals("kakaolink", share.data!!.scheme)
        // The template travels as JSON in the "template_json" query parameter of a kakaolink: URI.
        val template = JSONObject(share.data!!.getQueryParameter("template_json")!!)
        val content = template.getJSONObject("content")
        assertEquals("같이 써요", content.getString("title"))
        assertEquals("미리보기", content.getString("description"))
        assertEquals("https://img.example/share.png", content.getString("image_url"))
        // The web link combines AdIdNo 77, the channel "config" and this app's package name.
        val link = "https://page.sample-host.example/market.jsp?id=77&channel=config&package_name=${app.packageName}"
        assertEquals(link, content.getJSONObject("link").getString("web_url"))
        assertEquals("다운로드", template.getJSONArray("buttons").getJSONObject(0).getString("title"))
        // "extras" is JSON whose "lcba" field is itself a JSON string, so it is parsed twice.
        val args = JSONObject(JSONObject(share.data!!.getQueryParameter("extras")!!).getString("lcba"))
        assertEquals("77", args.getString("ad_id"))
        assertEquals("config", args.getString("from_page"))
    }

    @Test
    fun shareOpensTheWebSharerInACustomTabElseInABrowser() {
        // KakaoTalk is not installed, so sharing falls back to the web sharer, opened in the
        // browser that offers custom tabs.
        addBrowser("com.example.tabs", customTabs = true)
        val settings = open()
        val tab = tap(settings, binding(settings).fourthMenuLayout)
        // The custom-tab intent is pinned to the package that offers the custom-tabs service.
        assertEquals("com.example.tabs", tab.`package`)
        assertEquals("sharer.kakao.com", tab.data!!.host)
        // No KakaoTitle was stored in this test, so the title checked here is the screen's
        // built-in text.
        val template = JSONObject(tab.data!!.getQueryParameter("validation_params")!!).getJSONObject("template_object")
        assertEquals("우리, 친구해요~", template.getJSONObject("content").getString("title"))
    }

    @Test
    fun shareAndChannelChatOpenInAnyBrowserWithoutCustomTabs() {
        // A browser with no custom-tabs service leads to a plain ACTION_VIEW with no package, left
        // to whichever browser resolves it.
        addBrowser("com.example.browser", customTabs = false)
        val settings = open()
        val page = tap(settings, binding(settings).fourthMenuLayout)
        assertNull(page.`package`)
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("sharer.kakao.com", page.data!!.host)
        val chat = tap(settings, binding(settings).customerLayout)
        assertNull(chat.`package`)
        assertEquals(Uri.parse("https://pf.kakao.com/CHANNEL_PUBLIC_ID/chat"), chat.data)
    }

    @Test
    fun channelChatWithoutAnyBrowserSaysSo() {
        // Starts are checked and no browser is added, so the chat URI resolves nowhere and the
        // screen shows a toast instead of starting anything.
        shadowOf(app).checkActivities(true)
        val settings = open()
        binding(settings).customerLayout.performClick()
        assertEquals("디바이스에 설치된 인터넷 브라우저가 없습니다", ShadowToast.getTextOfLatestToast())
    }

    /** A browser app (it opens http and https pages), with or without a custom-tabs service. */
    private fun addBrowser(packageName: String, customTabs: Boolean) {
        val pm = shadowOf(app.packageManager)
        // The activity class name is made up. Resolution goes only by the intent filter added
        // below.
        val activity = ComponentName(packageName, "$packageName.Browser")
        pm.addActivityIfNotPresent(activity)
        // ACTION_VIEW with the DEFAULT and BROWSABLE categories and the http and https schemes is
        // the filter that web-page view intents resolve against.
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        if (customTabs) {
            val service = ComponentName(packageName, "$packageName.Tabs")
            pm.addServiceIfNotPresent(service)
            // Custom-tabs support is found by querying services for this action, so registering
            // one such service marks the package as a custom-tabs browser.
            pm.addIntentFilterForService(service, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        }
    }
}
