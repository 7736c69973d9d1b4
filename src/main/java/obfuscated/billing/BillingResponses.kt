/*
 * Checks whether a Play Billing response code means success.
 */
package obfuscated.billing

import com.android.billingclient.api.BillingClient

/** Play Billing response codes. */
object BillingResponses {
    fun isOk(code: Int): Boolean = code == BillingClient.BillingResponseCode.OK
}
