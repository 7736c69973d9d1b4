package obfuscated.billing;

/**
 * Play Billing's PurchasesUpdatedListener.
 */
public interface PurchasesUpdatedListener extends com.android.billingclient.api.PurchasesUpdatedListener {
}
