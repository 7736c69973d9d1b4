/*
 * Handles taps on the settings screen. Each listener is built with a fixed action index, and
 * onClick branches on that index. Most indices open another screen through the activity. The
 * others open the store listing, share the app through Kakao or its web sharer, open a tutorial
 * web view, or open a Kakao channel chat. Share texts and the image come from PreferenceStore,
 * with built-in defaults.
 */
package obfuscated.billing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.talk.TalkApiClient
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity
import kr.co.norvebex.preview.feature.settings.SettingsActivity
import kr.co.norvebex.preview.feature.settings.alarm.ChatRoomAlarmOptionSettingsActivity
import kr.co.norvebex.preview.feature.settings.hidden.HiddenChatRoomSettingsActivity
import kr.co.norvebex.preview.feature.settings.notification.NotificationTypeSettingsActivity
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity

// Click handler for the settings screen; the action index selects what the clicked row does
// (close, open a settings page, rate, share via Kakao, tutorial, Kakao channel chat).
class SettingsClickListener(val activity: SettingsActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.openActivity(activity, NotificationTypeSettingsActivity::class.java)
            }
            2 -> {
                activity.openActivity(activity, ChatRoomAlarmOptionSettingsActivity::class.java)
            }
            3 -> {
                activity.openActivity(activity, HiddenChatRoomSettingsActivity::class.java)
            }
            4 -> {
                activity.openActivity(activity, SubscriptionActivity::class.java)
            }
            5 -> {
                try {
                    // The market scheme is tried first. If no app handles it, the
                    // ActivityNotFoundException sends the user to the web store listing.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.getPackageName()}")))
                } catch (ignored: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.getPackageName()}")))
                }
            }
            6 -> {
                val resultHandler = ActivityCallback(activity, 21)
                // The link carries the stored AdIdNo (empty if unset) and this app's package name.
                // The same string serves as both link targets below.
                val url = "https://page.sample-host.example/market.jsp?id=${PreferenceStore.prefs().getString("AdIdNo", "")}&channel=config&package_name=${activity.packageName}"
                // These getString calls return the given defaults when the keys are missing, which
                // the force-unwraps on title and imageUrl depend on.
                val title = PreferenceStore.prefs().getString("KakaoTitle", "우리, 친구해요~")
                val description = PreferenceStore.prefs().getString("KakaoDesc", "광고 NO! 무제한 다운 받기 팁!\n슬기로운 찐친구 인지 공유하기~♥\n")
                val imageUrl = PreferenceStore.prefs().getString("KakaoImage", "https://page.sample-host.example/tutorial/img/share.jpg")
                val shareLink: Link = Link(url, url)
                val feedTemplate = FeedTemplate(
                    Content(title!!, imageUrl!!, shareLink, description),
                    buttons = listOf(Button("다운로드", Link(url, url)))
                )
                // These pairs are copied into a map that is passed as the extra arguments of
                // shareDefault. The map is sized for exactly the two entries.
                val urlArgPairs = arrayOf(
                    Pair("ad_id", PreferenceStore.prefs().getString("AdIdNo", "")),
                    Pair("from_page", "config")
                )
                val urlArgs: MutableMap<String, String> = LinkedHashMap(MapSizing.capacityFor(urlArgPairs.size))
                for (i in 0..< 2) {
                    val pair = urlArgPairs[i]
                    urlArgs.put(pair.first, pair.second)
                }
                // With KakaoTalk sharing available, the share goes through the app, and its result
                // is routed through ShareResultCallback into the ActivityCallback built above.
                // Otherwise a web sharer URL is opened in a custom tab.
                if (ShareClient.instance.isKakaoTalkSharingAvailable(activity)) {
                    ShareClient.instance.shareDefault(activity, feedTemplate, urlArgs, ShareResultCallback(resultHandler, activity))
                } else {
                    val sharerUrl = WebSharerClient.instance.makeDefaultUrl(feedTemplate)
                    try {
                        KakaoCustomTabsClient.openWithDefault(activity, sharerUrl)
                    } catch (e: UnsupportedOperationException) {
                        // No browser supports custom tabs; fall back to a plain browser.
                        try {
                            // If no browser exists at all, the failure is swallowed and the tap
                            // does nothing visible. The channel-chat branch shows a toast for the
                            // same case.
                            KakaoCustomTabsClient.open(activity, sharerUrl)
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    }
                }
            }
            7 -> {
                var bundle: Bundle = Bundle()
                bundle.putString("title", activity.getString(R.string.config_tutorialTitle))
                bundle.putString("url", "https://page.sample-host.example//preview/preview_tutorial")
                bundle.putString("type", "tutorial")
                var intent: Intent = Intent(activity, CommonWebViewActivity::class.java)
                // SINGLE_TOP keeps repeated taps from stacking a second copy of the web view when
                // it is already on top. Its arguments travel inside one Bundle under the "bundle"
                // key.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("bundle", bundle)
                activity.startActivity(intent)
                // The slide transition must follow startActivity to apply to the launch.
                activity.overridePendingTransition(R.anim.move_right_in_activity_for_starting, R.anim.move_left_out_activity_for_starting)
            }
            else -> {
                // Any action index not matched above, including all values past 7, lands in this
                // branch.
                val uri = TalkApiClient.instance.channelChatUrl("CHANNEL_PUBLIC_ID")
                // The outer catch covers both the custom-tab attempt and the plain-browser
                // fallback. When neither can open, the toast tells the user that no browser is
                // installed.
                try {
                    try {
                        KakaoCustomTabsClient.openWithDefault(activity, uri)
                    } catch (e: UnsupportedOperationException) {
                        // No browser supports custom tabs; fall back to a plain browser.
                        KakaoCustomTabsClient.open(activity, uri)
                    }
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "디바이스에 설치된 인터넷 브라우저가 없습니다", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
