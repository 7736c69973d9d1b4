package obfuscated.billing;

import com.android.billingclient.api.PendingPurchasesParams;

/**
 * Options handed to the Play Billing client; kind 20 is the pending-purchases setting.
 */
public final class BillingClientOptions {
    public final PendingPurchasesParams pendingPurchases;

    public BillingClientOptions(int kind) {
        if (kind != 20) {
            throw new IllegalArgumentException("Unknown billing client options kind " + kind);
        }
        pendingPurchases = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
    }
}
