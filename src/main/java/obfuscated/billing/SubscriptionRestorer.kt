/*
 * Checks the user's subscriptions at startup: drops purchases whose purchaseState is 4,
 * acknowledges unacknowledged ones, and sets the Subscribed preference from the outcome. Whatever
 * the branch, when repo.callback is present the IntroActivity is flagged as finished checking and
 * startMainIfReady is called, so the intro screen can move on even when the query fails.
 */
package obfuscated.billing

import com.android.billingclient.api.Purchase
import kr.co.norvebex.preview.common.defaultpack.IntroActivity
import org.json.JSONObject

class SubscriptionRestorer(
    private val billingRepository: IntroBillingViewModel
) {

    suspend fun restoreSubscriptions() {
        val repo = billingRepository

        // Query purchases
        val subs : List<Purchase?>? = repo.querySubscriptions()

        // purchaseState가 4가 아닌 구매만 모음
        var allSubsList: ArrayList<Purchase?>? = subs?.let { list ->
            val out = ArrayList<Purchase?>()
            for (purchase in list) {
                // A missing purchaseState defaults to 1, so such a purchase is kept.
                var state = 1
                if (purchase != null) {
                    state = JSONObject(purchase.originalJson).optInt("purchaseState", 1)
                }
                if (purchase != null && state != 4) {
                    out.add(purchase)
                }
            }
            out
        }

        if (allSubsList == null || allSubsList.isEmpty()) {
            // A query that worked (not null) and found no active subscription ends a lapsed one.
            if (allSubsList != null) PreferenceStore.prefs().edit().putBoolean("Subscribed", false).apply()
            val callback = repo.callback
            if (callback != null) {
                // The cast throws if the callback's activity is not an IntroActivity.
                val activity = callback.activity as IntroActivity
                activity.isSubscriptionCheckFinished = true
                activity.startMainIfReady()
            }
            return
        }

        // Collect purchases that are not acknowledged yet
        val unacked = ArrayList<Purchase>()
        for (purchase in allSubsList) {
            var state = 1
            if (purchase != null) {
                state = JSONObject(purchase.originalJson).optInt("purchaseState", 1)
            }
            // allSubsList already excludes nulls and state 4, so only isAcknowledged decides here.
            if (state != 4 && purchase != null && !purchase.isAcknowledged) {
                unacked.add(purchase)
            }
        }

        if (unacked.isEmpty()) {
            // No acknowledgement needed
            val callback = repo.callback
            // The preference is written only when a callback exists; without one this branch
            // changes nothing.
            if (callback != null) {
                val prefs = PreferenceStore.prefs().edit()
                prefs.putBoolean("Subscribed", true)
                prefs.apply()

                val activity = callback.activity as IntroActivity
                activity.isSubscriptionCheckFinished = true
                activity.startMainIfReady()
            }
            return
        }

        // Acknowledge each and keep the ones that succeeded
        val acknowledged = ArrayList<Purchase>()
        for (purchase in unacked) {
            val success = repo.acknowledgePurchase(purchase)
            // A null result counts as success: results true, null, false keep the first two
            // purchases.
            if (success != false) {
                acknowledged.add(purchase)
            }
        }

        // At least one acknowledgement is enough to mark the user subscribed.
        if (acknowledged.isNotEmpty()) {
            val callback = repo.callback
            if (callback != null) {
                val prefs = PreferenceStore.prefs().edit()
                prefs.putBoolean("Subscribed", true)
                prefs.apply()

                val activity = callback.activity as IntroActivity
                activity.isSubscriptionCheckFinished = true
                activity.startMainIfReady()
            }
        } else {
            // When every acknowledgement failed, Subscribed keeps its previous value but the intro
            // flow is still released.
            val callback = repo.callback
            if (callback != null) {
                val activity = callback.activity as IntroActivity
                activity.isSubscriptionCheckFinished = true
                activity.startMainIfReady()
            }
        }
    }
}
