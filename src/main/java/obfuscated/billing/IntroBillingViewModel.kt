package obfuscated.billing

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult as Result
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroBillingViewModel(application: Application) : ViewModel(), PurchasesUpdatedListener,
    BillingClientStateListener {

    @JvmField var callback: Callback? = null

    private val billingClient = PlayBillingClient(BillingClientOptions(20), application, this)

    init {
        // The connection starts at construction, and its outcome arrives in
        // onBillingSetupFinished.
        billingClient.startConnection(this)
    }

    suspend fun acknowledgePurchase(purchase: Purchase) = acknowledgePurchase(this, purchase)

    // Retries transient failures with a growing delay
    suspend fun acknowledgePurchase(manager: IntroBillingViewModel, purchase: Purchase): Boolean {
        // A null token throws instead of sending an acknowledge request without one.
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = Symbol(2).apply { value = token }
        // At most two attempts are made, with attempt equal to 1 and then 2.
        for (attempt in 1 until 3) {
            val billingResult = manager.billingClient.acknowledge(params)
            // Codes 0 and 7 count as acknowledged, 6 and -1 are retried, and 1 to 5, 8 and -2 fail
            // at once. Any other code moves to the next attempt without a delay.
            when(billingResult.responseCode) {
                in listOf(BillingResponseCode.OK, BillingResponseCode.ITEM_ALREADY_OWNED) -> {
                    return true
                }
                in listOf(BillingResponseCode.ERROR, BillingResponseCode.SERVICE_DISCONNECTED) -> {
                    // Waits 2^attempt × 500 ms, which is 1000 ms after the first attempt and 2000 ms
                    // after the second.
                    delay((Math.pow(2.0, attempt.toDouble()) * 500).toLong())
                    // The warning is logged only when another attempt follows.
                    if (attempt < 2) Log.w("BillingClient", "Retrying($attempt) to acknowledge for - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                }
                in listOf(BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR), in listOf(BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.ITEM_NOT_OWNED, BillingResponseCode.USER_CANCELED) -> {
                    Log.e("BillingClient", "Failed to acknowledge - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                    return false
                }
            }
        }
        // Reached when every attempt was retried or unrecognised.
        return false
    }

    suspend fun querySubscriptions() = querySubscriptions(this)

    suspend fun querySubscriptions(manager: IntroBillingViewModel): List<Purchase>? {
        // A nonzero response code yields null, which is distinct from an empty purchase list.
        return manager.billingClient.queryPurchases(QueryParams(Symbol(3).apply { value = "subs" })).let { if(it.result.responseCode == BillingResponseCode.OK) it.purchases else null }
    }

    override fun onBillingSetupFinished(billingResult: Result) {
        // The callback runs on IO after success and on Default otherwise; a null callback drops
        // the outcome.
        viewModelScope.launch(if(billingResult.responseCode == BillingResponseCode.OK) Dispatchers.IO else Dispatchers.Default) {
            billingResult.responseCode.let { if(it == BillingResponseCode.OK) callback?.onSetupSuccess() else callback?.onSetupFailure() }
        }
    }

    override fun onBillingServiceDisconnected() {

    }

    override fun onCleared() {
        // endConnection is called only while the client reports it is ready.
        billingClient.apply { if(isReady()) endConnection() }
    }

    override fun onPurchasesUpdated(billingResult: Result, purchases: List<Purchase>?) {

    }

}
