/*
 * Keeps a PlayBillingClient for the lifetime of the ViewModel: the connection starts on
 * construction and ends on clearing if the client is still ready. The setup outcome is passed to
 * the optional callback. Acknowledging a purchase returns a Boolean, and querying subscriptions
 * returns a nullable list, each chosen from the response code.
 */
package obfuscated.billing

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
        billingClient.startConnection(this)
    }

    suspend fun acknowledgePurchase(purchase: Purchase) = acknowledgePurchase(this, purchase)

    // Retries transient failures with a growing delay
    suspend fun acknowledgePurchase(manager: IntroBillingViewModel, purchase: Purchase): Boolean {
        // A purchase without a token is rejected before any request is sent.
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        val params = Symbol(2).apply { value = token }
        // it takes 1 and 2, so there are at most two attempts; codes 6 and -1 wait 1000 ms after
        // the first and 2000 ms after the second, and a code in none of the lists goes straight to
        // the next attempt.
        for (it in 1 until 3) {
            val billingResult = manager.billingClient.acknowledge(params)
            when(billingResult.responseCode) {
                in listOf(0, 7) -> {
                    return true
                }
                in listOf(6, -1) -> {
                    delay((Math.pow(2.0, it.toDouble()) * 500).toLong())
                    // Only the first retry is logged, because the second attempt is the last.
                    if (it < 2) Log.w("BillingClient", "Retrying($it) to acknowledge for - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                }
                in listOf(2, 3, 5), in listOf(4, -2, 8, 1) -> {
                    Log.e("BillingClient", "Failed to acknowledge - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                    return false
                }
            }
        }
        return false
    }

    suspend fun querySubscriptions() = querySubscriptions(this)

    suspend fun querySubscriptions(manager: IntroBillingViewModel): List<Purchase>? {
        // Only code 0 returns the purchase list; every other code gives null.
        return manager.billingClient.queryPurchases(QueryParams(Symbol(3).apply { value = "subs" })).let { if(it.result.responseCode == 0) it.purchases else null }
    }

    override fun onBillingSetupFinished(billingResult: Result) {
        // Code 0 runs the callback on the IO dispatcher and any other code on Default; with no
        // callback set, nothing is called.
        viewModelScope.launch(if(billingResult.responseCode == 0) Dispatchers.IO else Dispatchers.Default) {
            billingResult.responseCode.let { if(it == 0) callback?.onSetupSuccess() else callback?.onSetupFailure() }
        }
    }

    override fun onBillingServiceDisconnected() {

    }

    override fun onCleared() {
        // endConnection is skipped whenever isReady() is false.
        billingClient.apply { if(isReady()) endConnection() }
    }

    override fun onPurchasesUpdated(billingResult: Result, purchases: List<Purchase>?) {

    }

}
