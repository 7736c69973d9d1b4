package obfuscated.billing

import com.android.billingclient.api.Purchase

/** What a subscription's purchases say. */
object PurchaseStates {
    /** Whether any purchase is active (PURCHASED, not pending). */
    fun isSubscribed(purchases: List<Purchase>?): Boolean = purchases.orEmpty().any { isAcknowledged(it) }

    /** Whether the purchase exists and is PURCHASED (paid, not pending). */
    fun isAcknowledged(purchase: Purchase?): Boolean = purchase?.purchaseState == Purchase.PurchaseState.PURCHASED

    fun hasPurchase(purchases: List<Purchase>?): Boolean = isSubscribed(purchases)

    fun isPurchased(purchase: Purchase?): Boolean = isAcknowledged(purchase)
}

/** [PurchaseStates] under PurchaseMappingCoroutine's name. */
typealias PurchaseChecks = PurchaseStates
