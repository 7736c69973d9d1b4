/*
 * Tests the subscription screen against BillingClient's test hooks, which let a test fix the
 * products, responses, owned purchases and delivered purchases. storeSells gives every test the
 * stored product ids, the "InAppOpen" flag and two products to sell. resetStore clears the hooks
 * afterwards so that no response code carries into the next test. open() reaches the screen
 * through the settings row. rows() forces a layout so the RecyclerView's children can be read.
 * Billing replies arrive asynchronously, so tests wait with idleUntil for rows, a toast, a
 * preference or a launched flow rather than asserting right after a click.
 */
package kr.co.norvebex.preview.feature.settings.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kr.co.norvebex.preview.R
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import kr.co.norvebex.preview.feature.settings.SettingsActivity
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.ActivityMainBinding
import obfuscated.billing.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    /**
     * Builds product JSON with one offer and one pricing phase. The offer token is "offer-" plus
     * the id, which is how launched flows show up as "id/offer-id".
     */
    private fun product(id: String, name: String, price: String, period: String) = ProductDetails(
        """{"productId":"$id","type":"subs","name":"$name","subscriptionOfferDetails":[{"offerIdToken":"offer-$id","pricingPhases":[{"formattedPrice":"$price","billingPeriod":"$period"}]}]}"""
    )

    /**
     * A purchaseState of 1 is the purchased state in Play Billing. acknowledged defaults to false,
     * so the screen is expected to acknowledge the purchase itself.
     */
    private fun purchase(id: String, token: String, acknowledged: Boolean = false) =
        Purchase("""{"productId":"$id","purchaseToken":"$token","purchaseState":1,"acknowledged":$acknowledged}""", "")

    @Before
    fun storeSells() {
        // What the intro stores from the server's settings, and what the store sells.
        PreferenceStore.prefs().edit().putString("InAppProductIds", "preview_month,preview_year").putString("InAppOpen", "Y").commit()
        // Order matters: the first product becomes row 0 and is the one the subscribe button buys.
        BillingClient.setTestProductDetails(listOf(
            product("preview_month", "월간 구독", "₩4,900", "P1M"),
            product("preview_year", "연간 구독", "₩39,000", "P1Y")))
    }

    /**
     * BillingClient's test state is static and would otherwise leak into later tests.
     */
    @After
    fun resetStore() = BillingClient.resetTest()

    /** Opens the screen as the settings screen's subscription row does; [before] runs between the tap and the start. */
    private fun open(waitForProducts: Boolean = true, before: () -> Unit = {}): SubscriptionActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btnSubscription).performClick()
        // [before] runs after the intent is captured but before the screen is created, so it can
        // change preferences the screen reads while opening.
        val intent = shadowOf(settings).nextStartedActivity
        before()
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        // Tests whose products never arrive pass false, since waiting would never end.
        if (waitForProducts) idleUntil { rows(screen).isNotEmpty() }
        return screen
    }

    /** The product rows on screen, each as its texts joined by " | ". */
    private fun rows(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView bind its rows.
        // Without a layout pass, childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /**
     * Collects texts depth-first in child order and skips views that are neither TextView nor
     * ViewGroup.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(screen: Activity, index: Int): View {
        // Called only for its layout pass, so the child at [index] exists.
        rows(screen)
        return screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(index)
    }

    private fun visibility(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility

    private fun subscribed() = PreferenceStore.prefs().getBoolean("Subscribed", false)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun openingListsTheProductsWithTheirDailyPriceAndStaysUnsubscribed() {
        // A subscription stored earlier, which the store no longer has.
        val screen = open { PreferenceStore.prefs().edit().putBoolean("Subscribed", true).commit() }
        // The daily figures match 4,900 / 30 = 163.33 and 39,000 / 365 = 106.85, each cut to one
        // decimal.
        assertEquals(listOf("월간 구독 | 1개월 · ₩ 163.3/일간 | ₩ 4,900", "연간 구독 | 1년 · ₩ 106.8/일간 | ₩ 39,000"), rows(screen))
        assertEquals(View.GONE, visibility(screen, R.id.shimmer))
        assertEquals(View.VISIBLE, visibility(screen, R.id.recyclerView))
        assertEquals(View.GONE, visibility(screen, R.id.subscribeStatusLabel))
        assertEquals(View.GONE, visibility(screen, R.id.subscribeButtonTouchBlockerIfSubscribed))
        // The store reports no purchase on opening, so the "Subscribed" flag set before opening is
        // cleared.
        assertFalse(PreferenceStore.prefs().getBoolean("Subscribed", true))
    }

    @Test
    fun buyingAProductStoresTheSubscriptionAcknowledgesItAndShowsIt() {
        val screen = open()
        // Row 1 is the yearly product; clicking it launches a flow recorded as
        // "preview_year/offer-preview_year".
        row(screen, 1).performClick()
        idleUntil { BillingClient.getTestLaunchedFlows().isNotEmpty() }
        assertEquals(listOf("preview_year/offer-preview_year"), BillingClient.getTestLaunchedFlows())

        // The store's purchase screen ends with a purchase.
        BillingClient.deliverPurchase(BillingResponseCode.OK, listOf(purchase("preview_year", "token-year")))
        // Waiting for this exact toast means the purchase has been handled, so the flag, the
        // acknowledgement and the views can be checked.
        idleUntil { toast() == "구독이 완료되었습니다. 광고 없이 이용하실 수 있습니다." }
        assertTrue(subscribed())
        // The purchase arrived unacknowledged, so the screen acknowledges its token exactly once.
        assertEquals(listOf("token-year"), BillingClient.getTestAcknowledgedTokens())
        assertEquals(View.VISIBLE, visibility(screen, R.id.subscribeStatusLabel))
        assertEquals(View.VISIBLE, visibility(screen, R.id.subscribeButtonTouchBlockerIfSubscribed))
        // Once subscribed, other rows are disabled and the bought row is selected.
        assertFalse(row(screen, 0).isEnabled)
        assertTrue(row(screen, 1).isSelected)
    }

    @Test
    fun aSubscriberOpensAMainScreenWithoutSubscribeButtonAndAds() {
        // With banners switched on, a non-subscriber's main screen would set up ads; the new main
        // screen below must have no full ad controller.
        PreferenceStore.prefs().edit().putString("ShowBanner", "Y").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = (main.binding as ActivityMainBinding).btnSubscribe
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { rows(screen).isNotEmpty() }
        row(screen, 0).performClick()
        BillingClient.deliverPurchase(BillingResponseCode.OK, listOf(purchase("preview_month", "token-month")))
        // Waits on the stored flag rather than a toast, since the next main screen reads the flag.
        idleUntil { subscribed() }

        // A new MainActivity is built because it reads the subscription only while being created.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, (next.binding as ActivityMainBinding).btnSubscribe.visibility)
        assertEquals(null, next.fullAdController)
    }

    @Test
    fun theSubscribeButtonBuysTheFirstProduct() {
        val screen = open()
        screen.findViewById<View>(R.id.btnSubscribe).performClick()
        idleUntil { BillingClient.getTestLaunchedFlows().isNotEmpty() }
        assertEquals(listOf("preview_month/offer-preview_month"), BillingClient.getTestLaunchedFlows())
    }

    @Test
    fun noConnectionIsReported() {
        // Set before opening, so connecting fails and no product ever arrives.
        BillingClient.setTestConnectionResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
        open(waitForProducts = false)
        idleUntil { toast() != null }
        assertEquals("구글 플레이 서비스 연결에 실패했습니다.", toast())
    }

    @Test
    fun aFailedProductQueryIsReportedAndKeepsTheShimmer() {
        // The connection succeeds but the product query fails, so the shimmer placeholder is never
        // swapped for the list.
        BillingClient.setTestQueryResponseCode(BillingResponseCode.SERVICE_UNAVAILABLE)
        val screen = open(waitForProducts = false)
        idleUntil { toast() != null }
        assertEquals("상품 정보를 불러오는데 실패했습니다.", toast())
        assertEquals(View.VISIBLE, visibility(screen, R.id.shimmer))
    }

    @Test
    fun aFailedPurchaseQueryIsReportedAndKeepsWhatWasStored() {
        val screen = open()
        // The flag and the failing query code are set after opening, so the opening query
        // succeeded. Resetting the toasts makes the wait below stop only on the toast from this
        // restore.
        PreferenceStore.prefs().edit().putBoolean("Subscribed", true).commit()
        ShadowToast.reset()
        BillingClient.setTestQueryResponseCode(BillingResponseCode.SERVICE_UNAVAILABLE)
        screen.findViewById<View>(R.id.btnRestore).performClick()
        idleUntil { toast() != null }
        assertEquals("구매 정보를 불러오는데 실패했습니다.", toast())
        assertTrue(subscribed())
    }

    @Test
    fun aCancelledOrFailedPurchaseIsReported() {
        val screen = open()
        row(screen, 0).performClick()
        // A cancel with no purchases, then an error: the second wait matches the exact text
        // because a toast is already showing.
        BillingClient.deliverPurchase(BillingResponseCode.USER_CANCELED, emptyList())
        idleUntil { toast() != null }
        assertEquals("결제가 취소되었습니다.", toast())

        BillingClient.deliverPurchase(BillingResponseCode.ERROR, emptyList())
        idleUntil { toast() == "결제에 실패했습니다." }
        assertFalse(subscribed())
        assertEquals(View.GONE, visibility(screen, R.id.subscribeStatusLabel))
    }

    @Test
    fun backClosesTheScreen() {
        val screen = open()
        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun restoreFindsASubscriptionBoughtElsewhere() {
        val screen = open()
        // An already acknowledged purchase is placed in the store's owned list, as if bought on
        // another device; Restore queries that list.
        BillingClient.setTestPurchases(listOf(purchase("preview_month", "token-month", acknowledged = true)))
        screen.findViewById<View>(R.id.btnRestore).performClick()
        // Row 0 is selected once the restore reply has been applied.
        idleUntil { row(screen, 0).isSelected }
        assertTrue(subscribed())
        assertEquals(View.VISIBLE, visibility(screen, R.id.subscribeStatusLabel))
    }

    @Test
    fun theTermsOpenInTheBrowserAndComingBackRequeriesThePurchases() {
        val screen = open()
        screen.findViewById<View>(R.id.tvTerms).performClick()
        // The terms page is started for a result, so coming back arrives through the result
        // callback.
        val terms = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, terms.intent.action)
        assertEquals(Uri.parse(screen.getString(R.string.subscription_terms_url)), terms.intent.data)

        // Meanwhile the subscription ended.
        PreferenceStore.prefs().edit().putBoolean("Subscribed", true).commit()
        // The browser returns RESULT_CANCELED. Coming back re-queries purchases, the store has
        // none, so the flag set meanwhile must be cleared.
        shadowOf(screen).receiveResult(terms.intent, Activity.RESULT_CANCELED, null)
        idleUntil { !subscribed() }
    }
}
