// Stand-in for Play Billing Library 7: com.android.billingclient.api.PendingPurchasesParams.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class PendingPurchasesParams {
    final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        private Builder() {
        }

        @NonNull
        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        @NonNull
        public PendingPurchasesParams build() {
            // Builds even without enableOneTimeProducts; the library's build then throws
            // IllegalArgumentException.
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
