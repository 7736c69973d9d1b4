/*
 * Runs IntroActivity's start until its subscription check reports finished, then reads the stored
 * "Subscribed" flag. BillingClient's test setters supply the purchases or the query's response
 * code. resetStore clears them after each test.
 */
package kr.co.norvebex.preview.common.defaultpack

import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import kr.co.norvebex.preview.idleUntil
import obfuscated.billing.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The intro's subscription check: what each answer of the store leaves in the stored "Subscribed" flag. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionCheckAtStartTest {
    @After
    fun resetStore() = BillingClient.resetTest()

    /** Starts the app as the launcher does, with [subscribed] stored by an earlier run, until the check is done. */
    private fun start(subscribed: Boolean): Boolean {
        PreferenceStore.prefs().edit().putBoolean("Subscribed", subscribed).commit()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        idleUntil { intro.isSubscriptionCheckFinished }
        // If the check removed the key, this opposite default would read as a change, so a removed
        // value cannot pass as one that was kept.
        return PreferenceStore.prefs().getBoolean("Subscribed", !subscribed)
    }

    /**
     * The tests use purchaseState 4 for the pending case and the default 1 for paid ones.
     */
    private fun purchase(token: String, acknowledged: Boolean, state: Int = 1) =
        Purchase("""{"productId":"preview_month","purchaseToken":"$token","purchaseState":$state,"acknowledged":$acknowledged}""", "")

    @Test
    fun aLapsedSubscriptionEndsAtTheNextStart() {
        // With no purchases set, a stored true is expected to turn false.
        assertFalse(start(subscribed = true))
    }

    @Test
    fun aPendingPurchaseIsNoSubscription() {
        BillingClient.setTestPurchases(listOf(purchase("pending", acknowledged = false, state = 4)))
        assertFalse(start(subscribed = true))
        assertEquals(emptyList<String>(), BillingClient.getTestAcknowledgedTokens())
    }

    @Test
    fun aFailedQueryKeepsWhatWasStored() {
        BillingClient.setTestQueryResponseCode(BillingResponseCode.SERVICE_UNAVAILABLE)
        // A failed query leaves either earlier value as it was.
        assertTrue(start(subscribed = true))
        assertFalse(start(subscribed = false))
    }

    @Test
    fun anActiveSubscriptionIsStoredAndAcknowledgedIfItWasNot() {
        BillingClient.setTestPurchases(listOf(purchase("paid", acknowledged = true)))
        assertTrue(start(subscribed = false))
        // An already acknowledged purchase is not acknowledged again, while the unacknowledged
        // "new" one below is.
        assertEquals(emptyList<String>(), BillingClient.getTestAcknowledgedTokens())

        BillingClient.setTestPurchases(listOf(purchase("new", acknowledged = false)))
        assertTrue(start(subscribed = false))
        assertEquals(listOf("new"), BillingClient.getTestAcknowledgedTokens())
    }
}
