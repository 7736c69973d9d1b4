package obfuscated.billing;

import com.android.billingclient.api.QueryPurchasesParams;

/**
 * The QueryPurchasesParams built from a kind-3 {@link Symbol}.
 */
public final class QueryParams {
    public final QueryPurchasesParams params;

    public QueryParams(Symbol builder) {
        params = (QueryPurchasesParams) builder.build();
    }
}
