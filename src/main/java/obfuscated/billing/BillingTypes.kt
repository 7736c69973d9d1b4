package obfuscated.billing

import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener

// BillingManager's and PurchaseMappingCoroutine's names of AndroidX and Play Billing types.

/** The subscription screen's view-model base: androidx ViewModel. */
typealias BaseViewModel = ViewModel

/** Play Billing's PurchasesUpdatedListener. */
typealias PurchaseEventListener = PurchasesUpdatedListener

/** Play Billing's BillingClientStateListener. */
typealias BillingClientCallbacks = BillingClientStateListener

/** The options of the billing client (kind 20: pending purchases). */
typealias ClientOptions = BillingClientOptions

/** A params builder holding one value (kind 2: acknowledge token, kind 3: product type). */
typealias PurchaseParams = Symbol

/** QueryPurchasesParams built from a kind-3 [PurchaseParams]. */
typealias PurchasesQueryParams = QueryParams

/** A subscription product as Play Billing answers it. */
typealias SubscriptionProduct = ProductDetails

/** A product's subscription offer. */
typealias SubscriptionOffer = ProductDetails.SubscriptionOfferDetails

/** One pricing phase of an offer. */
typealias PricingPhase = ProductDetails.PricingPhase

/** The offers of a subscription product (subscriptionOfferDetails). */
val ProductDetails.offerDetails: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

/** The phases of an offer's pricing (pricingPhaseList). */
val ProductDetails.PricingPhases.phaseList: List<ProductDetails.PricingPhase> get() = pricingPhaseList
