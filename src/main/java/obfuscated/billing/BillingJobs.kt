package obfuscated.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

// The coroutine blocks that BillingManager launches.

/** After a successful connection: query the products and purchases and list them. */
fun mapping(bm: BillingManager): suspend CoroutineScope.() -> Unit = { PurchaseMappingCoroutine(bm).invokeSuspend() }

/** After a failed connection: tell the user. */
fun retry(bm: BillingManager): suspend CoroutineScope.() -> Unit = { PlayServiceErrorReporter(bm).report() }

/**
 * The outcome of Play's purchase flow. A purchase (or a product already owned) requeries the
 * purchases, which stores the subscription, acknowledges it and marks the purchase completed; a
 * cancel or an error is reported.
 */
fun PurchaseUpdate(billingResult: BillingResult, purchases: List<Purchase>?, bm: BillingManager): suspend CoroutineScope.() -> Unit = {
    when (billingResult.responseCode) {
        BillingResponseCode.OK, BillingResponseCode.ITEM_ALREADY_OWNED ->
            if (purchases != null || billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) bm.refreshProductUiModels()
        BillingResponseCode.USER_CANCELED -> bm.eventChannel.reportError("결제가 취소되었습니다.")
        else -> bm.eventChannel.reportError("결제에 실패했습니다.")
    }
}

fun <T> MutableStateFlow<T>.setState(state: T) {
    value = state
}

suspend fun MutableSharedFlow<String>.reportError(message: String) = emit(message)
