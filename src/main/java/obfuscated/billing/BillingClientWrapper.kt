/*
 * Wraps one Play Billing client for the subscription screen: purchase updates reach the listener
 * given at construction, and pending purchases follow the options. startConnection must succeed,
 * per its callback, before the other calls; isReady tells whether the client is connected and
 * endConnection closes it. The suspend queries use billing-ktx and repackage each answer as a data
 * class holding a mutable list.
 */
package obfuscated.billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

/** The subscription screen's BillingClient, built with its purchases listener, and its billing-ktx calls. */
class BillingClientWrapper(options: ClientOptions, context: Context, listener: PurchasesUpdatedListener) {
    /**
     * Built once per wrapper, so every call here goes to the same client and connection.
     */
    private val client = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases(options.pendingPurchases)
        .build()

    fun startConnection(listener: BillingClientStateListener) = client.startConnection(listener)

    fun isReady(): Boolean = client.isReady

    fun endConnection() = client.endConnection()

    fun launchBillingFlow(activity: android.app.Activity, params: com.android.billingclient.api.BillingFlowParams): BillingResult =
        client.launchBillingFlow(activity, params)

    /**
     * params.build() is cast, so a builder of any other kind throws ClassCastException.
     */
    suspend fun acknowledge(params: PurchaseParams): BillingResult = client.acknowledgePurchase(params.build() as AcknowledgePurchaseParams)

    suspend fun queryPurchases(params: PurchasesQueryParams): QueriedPurchases =
        client.queryPurchasesAsync(params.params).let { QueriedPurchases(it.billingResult, it.purchasesList.toMutableList()) }

    /**
     * productDetailsList can be null; it stays null rather than becoming an empty list, so callers
     * must check it.
     */
    suspend fun queryProductDetails(params: ProductDetailsParams): QueriedProductDetails =
        client.queryProductDetails(params.params).let { QueriedProductDetails(it.billingResult, it.productDetailsList?.toMutableList()) }
}

/** queryPurchasesAsync's answer, destructured as (billingResult, purchases). */
data class QueriedPurchases(val billingResult: BillingResult, val purchases: MutableList<Purchase>)

/** queryProductDetails' answer, destructured as (billingResult, productDetailsList). */
data class QueriedProductDetails(val billingResult: BillingResult, val productDetailsList: MutableList<ProductDetails>?)
