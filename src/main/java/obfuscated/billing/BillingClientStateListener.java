package obfuscated.billing;

/**
 * Play Billing's BillingClientStateListener.
 */
public interface BillingClientStateListener extends com.android.billingclient.api.BillingClientStateListener {
}
