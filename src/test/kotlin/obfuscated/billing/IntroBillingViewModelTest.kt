/*
 * Robolectric tests of IntroBillingViewModel against the BillingClient stub: setup reported
 * through Callback, querySubscriptions on an empty or failing store, and acknowledgePurchase's
 * retry. connected sets the callback before idling the main looper, because the stub's setup
 * answer is posted and only arrives when the looper runs. resetStore restores the stub's defaults
 * after each test, since its static codes and lists outlive a test.
 */
package obfuscated.billing

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroBillingViewModelTest {

    private class SetupCallback : Callback {
        /**
         * Released by either outcome, so await times out only if neither callback runs.
         */
        val done = CountDownLatch(1)
        var succeeded: Boolean? = null

        override fun onSetupSuccess() {
            succeeded = true
            done.countDown()
        }

        override fun onSetupFailure() {
            succeeded = false
            done.countDown()
        }

        /**
         * Returns null, because these tests launch no purchase flow.
         */
        override fun getActivity(): Activity? = null
    }

    private fun connected(callback: Callback? = null): IntroBillingViewModel {
        val manager = IntroBillingViewModel(RuntimeEnvironment.getApplication())
        manager.callback = callback
        shadowOf(Looper.getMainLooper()).idle()
        return manager
    }

    @After
    fun resetStore() = BillingClient.resetTest()

    @Test
    fun connectsAndReportsSetupSuccess() {
        val callback = SetupCallback()
        connected(callback)
        // await gives false after five seconds if no setup callback came.
        assertTrue(callback.done.await(5, TimeUnit.SECONDS))
        assertEquals(true, callback.succeeded)
    }

    @Test
    fun querySubscriptionsIsEmptyWhenUnpaidAndNullOnFailedQuery() {
        val manager = connected()
        // With the stub's defaults the store answers OK with no purchases, which gives an empty
        // list; a failed query answer gives null.
        assertEquals(emptyList<Purchase>(), runBlocking { manager.querySubscriptions() })

        BillingClient.setTestQueryResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
        assertNull(runBlocking { manager.querySubscriptions() })
    }

    @Test
    fun acknowledgePurchaseRetriesOnErrorThenSucceedsOnOk() {
        val manager = connected()
        // token-1 is the token the store records for each acknowledge request.
        val purchase = Purchase("""{"productId":"sub_1m","purchaseToken":"token-1","purchaseState":1,"acknowledged":false}""", "")

        BillingClient.setTestAcknowledgeResponseCode(BillingClient.BillingResponseCode.ERROR)
        assertFalse(runBlocking { manager.acknowledgePurchase(purchase) })
        // ERROR is tried twice, so two requests reach the store and the call returns false.
        assertEquals(listOf("token-1", "token-1"), BillingClient.getTestAcknowledgedTokens())

        BillingClient.setTestAcknowledgeResponseCode(BillingClient.BillingResponseCode.OK)
        assertTrue(runBlocking { manager.acknowledgePurchase(purchase) })
        // On OK a single request adds one token, making three over both calls, since the list is
        // cleared only in resetStore.
        assertEquals(3, BillingClient.getTestAcknowledgedTokens().size)
    }
}
