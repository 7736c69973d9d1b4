package obfuscated.billing

import com.android.billingclient.api.BillingFlowParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.norvebex.preview.feature.settings.subscription.SubscriptionActivity
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel

/**
 * A buy tap on a product row: starts Play's purchase flow for the product's first offer. The
 * outcome arrives in BillingManager.onPurchasesUpdated; a flow that cannot start is reported.
 */
class SubscriptionPurchaseJob(
    private val billingManager: BillingManager,
    private val activity: SubscriptionActivity,
    private val event: SubscriptionEvent,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = (event as ProductUiModel).productDetails
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        // Play starts its purchase screen from the main thread.
        val result = withContext(Dispatchers.Main) { billingManager.launchBillingFlow(activity, params) }
        if (!BillingResponses.isOk(result.responseCode)) {
            billingManager.eventChannel.reportError("결제에 실패했습니다.")
        }
    }
}
