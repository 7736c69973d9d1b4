/*
 * Wraps a single Play Billing BillingClient, built at construction with the given purchases
 * listener and pending-purchase options, and forwards connection calls and the billing-ktx suspend
 * calls to it. Purchase updates reach the listener passed in here, not the return values of these
 * methods. The two PurchasesResult extensions expose its result code and purchase list.
 */
package obfuscated.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync

/** Play Billing's BillingClient, built with the purchases listener, and its billing-ktx calls. */
class PlayBillingClient(
    options: BillingClientOptions,
    context: Context,
    listener: com.android.billingclient.api.PurchasesUpdatedListener
) {
    private val client = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases(options.pendingPurchases)
        .build()

    fun startConnection(listener: com.android.billingclient.api.BillingClientStateListener) = client.startConnection(listener)

    fun isReady(): Boolean = client.isReady

    fun endConnection() = client.endConnection()

    /**
     * The Symbol's build() must yield AcknowledgePurchaseParams; any other product fails the cast
     * with ClassCastException before anything is sent.
     */
    suspend fun acknowledge(params: Symbol): BillingResult = client.acknowledgePurchase(params.build() as AcknowledgePurchaseParams)

    suspend fun queryPurchases(params: QueryParams): PurchasesResult = client.queryPurchasesAsync(params.params)
}

val PurchasesResult.result: BillingResult get() = billingResult

val PurchasesResult.purchases: List<Purchase> get() = purchasesList
