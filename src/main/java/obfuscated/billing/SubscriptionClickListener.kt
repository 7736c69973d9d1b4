package obfuscated.billing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity

/**
 * The subscription screen's buttons, by kind: 0 back, 1 restore (requery the purchases, which
 * stores the result and updates the rows), 2 subscribe (buy the first product for sale), 3 terms
 * of use (opened for a result; returning requeries, see SubscriptionResultCallback).
 */
class SubscriptionClickListener(private val activity: SubscriptionActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val billingManager = activity.getViewModel().value as BillingManager
        when (kind) {
            0 -> activity.finish()
            1 -> billingManager.viewModelScope.launch { ConnectionRetryJob(billingManager).run() }
            2 -> billingManager.productState.value.productUiModels.firstOrNull { it.enabled }?.let { activity.launchBillingFlow(it) }
            else -> activity.activityResultLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.subscription_terms_url))))
        }
    }
}
