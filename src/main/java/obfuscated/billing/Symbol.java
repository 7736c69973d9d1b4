package obfuscated.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.QueryPurchasesParams;

/**
 * A Play Billing params builder holding one value: kind 2 builds AcknowledgePurchaseParams with the
 * purchase token, kind 3 builds QueryPurchasesParams with the product type.
 */
public final class Symbol {
    private final int kind;
    public String value;

    public Symbol(int kind) {
        this.kind = kind;
    }

    public Object build() {
        switch (kind) {
            case 2:
                return AcknowledgePurchaseParams.newBuilder().setPurchaseToken(value).build();
            case 3:
                return QueryPurchasesParams.newBuilder().setProductType(value).build();
            default:
                throw new IllegalStateException("Unknown params kind " + kind);
        }
    }
}
