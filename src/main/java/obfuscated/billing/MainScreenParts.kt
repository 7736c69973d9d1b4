package obfuscated.billing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The main screen's state collector (the block AppStatus.launch runs): the view model's state into
 * UiStateCollector branch 2.
 */
class MainScreenCollector(private val activity: MainActivity, completion: Continuation<Unit>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        activity.viewModel.uiState.collect(UiStateCollector(this, 2, activity))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

/** Receives an activity result (StepListener role) and, for the settings menu, the chosen item. */
interface StepListener : ActivityResultCallback<ActivityResult>, PopupMenu.OnMenuItemClickListener {
    fun onEvent(event: Any?)

    override fun onActivityResult(result: ActivityResult) = onEvent(result)
}

/** The main screen's banner: AdMob's (AdmobBannerUnitId) or the fallback network's; hidden when none fills. */
class BannerAdLoader(private val activity: Activity, private val bannerAds: LinearLayout, private val bannerLayout: LinearLayout) {
    fun loadAdMob() {
        val adView = AdView(activity)
        adView.setAdUnitId(PreferenceStore.prefs().getString("AdmobBannerUnitId", "") ?: "")
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                bannerLayout.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                bannerAds.removeAllViews()
                bannerLayout.visibility = View.GONE
            }
        })
        bannerAds.removeAllViews()
        bannerAds.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** The fallback banner network is not part of the app: no banner. */
    fun loadFallback() {
        bannerAds.removeAllViews()
        bannerLayout.visibility = View.GONE
    }
}

/** Back on the main screen: closes it (and with it the app). */
class ExitBackPressedCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}

/** Confirm of the listener-access dialog: the system's notification-listener settings. */
class NotificationAccessDialogListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }
}

/**
 * Two callbacks of the main screen. As the reply of PushApi.sendPackageName: the reply's ad fields
 * go to handleMessage as what 10, a failure as what -1 (the generic error). As the confirm of the
 * "install KakaoTalk" dialog: KakaoTalk's store page.
 */
class MainActivityCallback(private val activity: MainActivity) : Callback<HashMap<String, Any>>, DialogInterface.OnClickListener {
    override fun onResponse(call: Call<HashMap<String, Any>>, response: Response<HashMap<String, Any>>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            activity.handler.sendMessage(Message.obtain(activity.handler, -1, null))
            return
        }
        val map = HashMap<String, Any?>()
        for (key in listOf("ad_image_url", "ad_url", "ad_uid")) {
            if (body[key] != null) map[key] = body[key]
        }
        activity.handler.sendMessage(Message.obtain(activity.handler, 10, map))
    }

    override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
        activity.handler.sendMessage(Message.obtain(activity.handler, -1, null))
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.kakao.talk")))
        }
    }
}

/**
 * The main screen's buttons by kind: 0 subscription, 1 share, 2 help (tutorial), 3 notice,
 * 4 overlay permission, 5 the settings menu. Screens are started by class name.
 */
class MainClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> open("kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity")
            1 -> activity.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
                        Intent.EXTRA_TEXT,
                        "카톡 미리보기: https://play.google.com/store/apps/details?id=" + activity.packageName,
                    ),
                    null,
                )
            )
            2 -> open("kr.co.norvebex.preview.feature.tutorial.TutorialActivity")
            3 -> activity.startActivity(
                Intent().setClassName(activity, "kr.co.norvebex.preview.common.defaultpack.common.CommonWebViewActivity")
                    .putExtra("bundle", android.os.Bundle().apply {
                        putString("title", "공지사항")
                        putString("url", "https://page.sample-host.example/preview/notice")
                    })
            )
            4 -> activity.firstActivityLauncher?.launch(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
            else -> activity.settingsMenu?.show()
        }
    }

    private fun open(className: String) {
        activity.startActivity(Intent().setClassName(activity, className))
    }
}

