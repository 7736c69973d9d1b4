package kr.co.norvebex.preview.feature.settings.subscription.model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import obfuscated.billing.SubscriptionEvent

/**
 * One subscription product row: prices and period labels, whether it may be bought
 * ([isSubscribed]: no active subscription, shown as [enabled]) and whether it is the active one
 * ([isPurchased], shown as [selected]). [onBuyClick] is set by the screen on every state.
 */
data class ProductUiModel(
    val id: String,
    val name: String,
    val price: Int,
    val priceText: String,
    val days: Int,
    val periodText: String,
    val dailyPriceText: String,
    val isSubscribed: Boolean,
    val isPurchased: Boolean,
    val productDetails: ProductDetails,
    val purchase: Purchase?
) : SubscriptionEvent {
    var onBuyClick: (ProductUiModel) -> Any? = {}

    val enabled: Boolean get() = isSubscribed

    val selected: Boolean get() = isPurchased
}
