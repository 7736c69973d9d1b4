/*
 * Loads the product details and active subscriptions from the BillingManager and builds one
 * ProductUiModel per product that has a usable offer. Each product is paired with the first
 * purchase whose first product id matches its own. The finished list is published as a
 * PlanListState through the repository's planState. If either query returns null, nothing is
 * published and the previous state stays. A product whose offer, pricing phase, billing period or
 * price cannot be read is left out, and the rest of the list still goes through.
 */
package obfuscated.billing

import com.android.billingclient.api.Purchase
import java.text.DecimalFormat
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel

// Maps queried product details + purchases into per-plan purchase state
class PurchaseMappingCoroutine(val repository: BillingManager) {
    suspend fun invokeSuspend() {
        // Both queries must succeed before any mapping starts, so a partial failure never
        // publishes a half-built list.
        val productDetails = repository.queryProductDetails() ?: return
        val purchases = repository.queryActiveSubscriptions() ?: return
        val mappedPlans = ArrayList<ProductUiModel>()
        for (product in productDetails) {
            var purchase: Purchase? = null
            // The scan keeps the first match and stops there. A purchase is compared only by the
            // first entry of its products list, so a purchase of several products can match only
            // that first product.
            val it = purchases.iterator()
            while (true) {
                if (it.hasNext()) {
                    val next: Any = it.next()
                    val purchase2 = next as Purchase
                    if (CollectionUtils.firstOrNull(purchase2.products) == product.productId) {
                        purchase = next
                        break
                    }
                } else {
                    break
                }
            }
            // This flag is computed from the whole purchase list, not the matched purchase, so
            // every product gets the same value. The model receives its negation.
            val hasPurchase = PurchaseChecks.hasPurchase(purchases)
            val product1: SubscriptionProduct = product
            val purchase1 = purchase
            val plan = buildMapping(product1, purchase1, hasPurchase)
            if (plan != null) {
                mappedPlans.add(plan)
            }
        }
        // The plans are copied into a list before they are handed to the new state.
        val plans = CollectionUtils.toList(mappedPlans)
        val planState = repository.planState
        val newState = PlanListState(list = plans)
        planState.setState(newState)
    }

    private fun buildMapping(product: SubscriptionProduct, purchase: Purchase?, hasPurchase: Boolean): ProductUiModel? {
        // Only the first offer and its first pricing phase are read. A null or empty result at any
        // level drops this product.
        val offers = product.offerDetails ?: return null
        val offer = CollectionUtils.firstOrNull(offers) as SubscriptionOffer?
        if (offer == null) {
            return null
        }
        val pricingPhases = offer.pricingPhases ?: return null
        val phaseList = pricingPhases.phaseList ?: return null
        val phase = CollectionUtils.firstOrNull(phaseList) as PricingPhase?
        if (phase == null) {
            return null
        }
        val formattedPrice = phase.formattedPrice
        val billingPeriod = phase.billingPeriod
        val days = billingDays(billingPeriod) ?: return null
        val periodText = periodLabel(billingPeriod) ?: return null
        // The price is rebuilt from the digits of the formatted text. For example, "₩9,900"
        // becomes "9900" and then 9900. Text with no digits parses to null and drops the product.
        val price = integerFromDigits(digits(formattedPrice))
        if (price == null) {
            return null
        }
        // Worked example for 9900 over P1M (30 days): priceText is "₩ 9,900", and 9900 / 30 =
        // 330.0 formats with "#.0" to "₩ 330.0/일간".
        val priceText = StringConcat.joinTwo("\u20a9 ", DecimalFormat("#,###").format(price))
        val dailyPriceText = StringConcat.joinThree("\u20a9 ", DecimalFormat("#.0").format(price.toFloat() / days), "/일간")
        // The product id and name are force-unwrapped, so a product missing either one throws here
        // instead of being skipped.
        return ProductUiModel(product.productId!!, product.name!!, price, priceText, days, periodText, dailyPriceText, !hasPurchase, PurchaseChecks.isPurchased(purchase), product, purchase)
    }

    private fun digits(s: String): String {
        return s.filter { it.isDigit() }
    }

    private fun integerFromDigits(s: String): Int? {
        return NumberParsing.toIntOrNull(s)
    }

    // Length of a billing period such as "P1M" in days; a month counts as 30 days, a year as 365.
    private fun billingDays(b1: String): Int? {
        if (b1.isEmpty()) {
            return null
        }
        // The leading period marker is dropped and the last character is taken as the unit. For
        // example, "P1M" becomes "1M" with unit 'M' and count 1, giving 30 days.
        val s = StringHelpers.drop(b1, 1)
        val unit = s.lastOrNull() ?: return null
        // Unlike periodLabel, a period with no digits gives null here, which drops the product.
        val n = integerFromDigits(digits(s)) ?: return null
        return when (unit) {
            'D' -> n
            'M' -> n * 30
            'W' -> n * 7
            'Y' -> n * 365
            else -> null
        }
    }

    // Display label for a billing period, e.g. "P1M" -> "1개월"; a missing count reads as 1.
    private fun periodLabel(b1: String): String? {
        if (b1.isEmpty()) {
            return null
        }
        val iterator = StringHelpers.drop(b1, 1)
        // The unit is taken the same way as in billingDays, so both methods accept the same units
        // and reject the rest with null.
        val unit = iterator.lastOrNull() ?: return null
        val digitText = digits(iterator)
        val str = if (StringHelpers.isBlank(digitText)) "1" else digitText
        return when (unit) {
            'D' -> str.plus("일")
            'M' -> str.plus("개월")
            'W' -> str.plus("주")
            'Y' -> str.plus("년")
            else -> null
        }
    }
}
