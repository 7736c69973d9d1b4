package obfuscated.billing

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The full-screen ad of the screens: one every [interval] times a screen comes to the front (the
 * server's "FullAdCount"; 0 or less, -1 when it is not a number, means never), never for a
 * subscriber ([premium]). The count runs across screens.
 */
class FullAdCounter(private val interval: Int, private val premium: Boolean) {
    /** The outcome of this counter's latest load ("no fill" with the stand-in), or null before any. */
    var lastLoadError: LoadAdError? = null
        private set

    /** On every resume: counts, and every [interval]-th time loads and shows an ad. */
    fun showIfNeeded(activity: Activity) {
        if (premium || interval <= 0) return
        resumeCount++
        if (resumeCount % interval == 0) load(activity) { ad -> ad?.show(activity) }
    }

    /** Shows an ad now if one loads, then runs [next] (after it is dismissed, or at once without one). */
    fun show(activity: Activity, next: () -> Any?) {
        if (premium || interval <= 0) {
            next()
            return
        }
        load(activity) { ad ->
            if (ad == null) {
                next()
            } else {
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() { next() }
                    override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) { next() }
                })
                ad.show(activity)
            }
        }
    }

    private fun load(activity: Activity, then: (InterstitialAd?) -> Unit) {
        val unitId = PreferenceStore.prefs().getString("AdmobFullUnitId", "").orEmpty()
        InterstitialAd.load(activity, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                lastLoadError = null
                then(ad)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                lastLoadError = error
                then(null)
            }
        })
    }

    companion object {
        /** How many times a screen with an ad counter came to the front in this process. */
        @JvmStatic
        var resumeCount = 0
    }
}
