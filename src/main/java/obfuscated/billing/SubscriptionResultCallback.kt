package obfuscated.billing

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity

/** Back on the subscription screen from a page it opened: the purchases are queried again. */
class SubscriptionResultCallback(private val activity: SubscriptionActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val billingManager = activity.getViewModel().value as BillingManager
        billingManager.viewModelScope.launch { ConnectionRetryJob(billingManager).run() }
    }
}
