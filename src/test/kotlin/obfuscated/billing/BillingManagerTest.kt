/*
 * Robolectric tests of BillingManager.acknowledgePurchase against the BillingClient stub. Each
 * check sets the store's acknowledge code, calls acknowledgePurchase on a newly connected manager,
 * and reads how many acknowledge requests reached the store and how long the call took. connected
 * idles the main looper so that the setup result the stub posts reaches the manager before it
 * acknowledges.
 */
package obfuscated.billing

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The acknowledge rules of the subscription screen's BillingManager: which answers are retried, and when it gives up. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private fun connected(): BillingManager {
        val manager = BillingManager(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        return manager
    }

    private fun acknowledge(code: Int): Pair<Boolean, Long> {
        val manager = connected()
        BillingClient.setTestAcknowledgeResponseCode(code)
        val start = System.currentTimeMillis()
        val acknowledged = runBlocking { manager.acknowledgePurchase("token-1") }
        // Elapsed wall time, which the tests compare with the retry delays.
        return acknowledged to System.currentTimeMillis() - start
    }

    @After
    fun resetStore() = BillingClient.resetTest()

    @Test
    fun okAndAlreadyOwnedAreAcknowledgedAtTheFirstTry() {
        assertTrue(acknowledge(BillingResponseCode.OK).first)
        assertTrue(acknowledge(BillingResponseCode.ITEM_ALREADY_OWNED).first)
        assertEquals(listOf("token-1", "token-1"), BillingClient.getTestAcknowledgedTokens())
    }

    @Test
    fun anErrorIsRetriedOnceAfterASecondThenGivenUpAfterTwoMore() {
        val (acknowledged, millis) = acknowledge(BillingResponseCode.ERROR)
        assertFalse(acknowledged)
        assertEquals(2, BillingClient.getTestAcknowledgedTokens().size)
        // Two requests (the first try and one retry) and at least 3000 ms: one second before the
        // retry plus two more before giving up.
        assertTrue("waited $millis ms", millis >= 3000)
    }

    @Test
    fun otherFailuresAreNotRetried() {
        for (code in listOf(BillingResponseCode.USER_CANCELED, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_NOT_OWNED)) {
            // Tokens pile up in the stub's static list, so it is cleared for each code to count
            // exactly one request per code.
            BillingClient.resetTest()
            val (acknowledged, millis) = acknowledge(code)
            assertFalse(acknowledged)
            assertEquals(1, BillingClient.getTestAcknowledgedTokens().size)
            // Under a second means no retry delay was taken.
            assertTrue(millis < 1000)
        }
    }
}
