// Stand-in for Play Billing Library 7: com.android.billingclient.api.BillingClient; the store connects and answers unpaid unless a test's own call sets otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    private static final Object LOCK = new Object();
    private static int connectionResponseCode;
    private static int queryResponseCode;
    private static int acknowledgeResponseCode;
    /**
     * This stub keeps the store in static lists that every client in the process shares and that
     * last across tests until resetTest. The library keeps no such store and asks Google Play
     * instead.
     */
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<ProductDetails> productDetails = new ArrayList<>();
    private static final List<String> acknowledgedTokens = new ArrayList<>();
    private static final List<String> launchedFlows = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder(context);
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        // In this stub nothing connects to Google Play, unlike the library: the test's connection
        // code is posted to the main looper, so the listener hears it only once that looper runs.
        mainHandler.post(() -> {
            int code;
            synchronized (LOCK) {
                code = connectionResponseCode;
                ready = code == BillingResponseCode.OK;
                if (ready && !connectedClients.contains(this)) {
                    connectedClients.add(this);
                }
            }
            listener.onBillingSetupFinished(result(code));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        synchronized (LOCK) {
            ready = false;
            connectedClients.remove(this);
        }
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        synchronized (LOCK) {
            if (ready) {
                for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
                    launchedFlows.add(product.productDetails.getProductId() + "/" + product.offerToken);
                }
            }
        }
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    BillingResult answerAcknowledge(AcknowledgePurchaseParams params) {
        synchronized (LOCK) {
            if (!ready) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED);
            }
            String token = params.getPurchaseToken();
            acknowledgedTokens.add(token);
            if (acknowledgeResponseCode == BillingResponseCode.OK) {
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase p = purchases.get(i);
                    if (p.getPurchaseToken().equals(token) && !p.isAcknowledged()) {
                        purchases.set(i, withJson(p, "acknowledged", true));
                    }
                }
            }
            return result(acknowledgeResponseCode);
        }
    }

    PurchasesResult answerPurchases(QueryPurchasesParams params) {
        synchronized (LOCK) {
            int code = ready ? queryResponseCode : BillingResponseCode.SERVICE_DISCONNECTED;
            List<Purchase> list = new ArrayList<>();
            if (code == BillingResponseCode.OK && ProductType.SUBS.equals(params.productType)) {
                list.addAll(purchases);
            }
            return new PurchasesResult(result(code), list);
        }
    }

    ProductDetailsResult answerProductDetails(QueryProductDetailsParams params) {
        synchronized (LOCK) {
            int code = ready ? queryResponseCode : BillingResponseCode.SERVICE_DISCONNECTED;
            if (code != BillingResponseCode.OK) {
                return new ProductDetailsResult(result(code), null);
            }
            List<ProductDetails> list = new ArrayList<>();
            for (ProductDetails details : productDetails) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    if (product.productId.equals(details.getProductId()) && product.productType.equals(details.getProductType())) {
                        list.add(details);
                        break;
                    }
                }
            }
            return new ProductDetailsResult(result(code), list);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(code == BillingResponseCode.OK ? "" : "Stand-in store answered " + code).build();
    }

    private static Purchase withJson(Purchase purchase, String key, boolean value) {
        try {
            return new Purchase(new JSONObject(purchase.getOriginalJson()).put(key, value).toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Test hooks: only a test's own call changes what the stand-in store answers.

    /** Response code that startConnection reports; OK (0) by default. */
    public static void setTestConnectionResponseCode(int code) {
        synchronized (LOCK) {
            connectionResponseCode = code;
        }
    }

    /** Response code of queryPurchasesAsync and queryProductDetails; OK (0) by default. */
    public static void setTestQueryResponseCode(int code) {
        synchronized (LOCK) {
            queryResponseCode = code;
        }
    }

    /** Response code of acknowledgePurchase; OK (0) by default. */
    public static void setTestAcknowledgeResponseCode(int code) {
        synchronized (LOCK) {
            acknowledgeResponseCode = code;
        }
    }

    /** Subscriptions the store owns for this user; none by default. */
    public static void setTestPurchases(@NonNull List<Purchase> list) {
        synchronized (LOCK) {
            purchases.clear();
            purchases.addAll(list);
        }
    }

    /** Products the store sells, answered to queryProductDetails by id and type; none by default. */
    public static void setTestProductDetails(@NonNull List<ProductDetails> list) {
        synchronized (LOCK) {
            productDetails.clear();
            productDetails.addAll(list);
        }
    }

    /**
     * Ends a purchase flow: posts onPurchasesUpdated to the listener of every connected client on the
     * main thread. On OK the store then owns the purchases.
     */
    public static void deliverPurchase(int responseCode, @NonNull List<Purchase> list) {
        List<BillingClient> clients;
        synchronized (LOCK) {
            if (responseCode == BillingResponseCode.OK) {
                for (Purchase p : list) {
                    purchases.removeIf(owned -> owned.getPurchaseToken().equals(p.getPurchaseToken()));
                    purchases.add(p);
                }
            }
            clients = new ArrayList<>(connectedClients);
        }
        for (BillingClient client : clients) {
            client.mainHandler.post(() -> client.listener.onPurchasesUpdated(result(responseCode), list.isEmpty() ? null : new ArrayList<>(list)));
        }
    }

    /** Purchase tokens of every acknowledge request received, in order. */
    @NonNull
    public static List<String> getTestAcknowledgedTokens() {
        synchronized (LOCK) {
            return new ArrayList<>(acknowledgedTokens);
        }
    }

    /** Purchase flows started (while connected), as "productId/offerToken", in order. */
    @NonNull
    public static List<String> getTestLaunchedFlows() {
        synchronized (LOCK) {
            return new ArrayList<>(launchedFlows);
        }
    }

    /** Back to the default store: connects, answers OK, no purchases, no products. */
    public static void resetTest() {
        synchronized (LOCK) {
            connectionResponseCode = queryResponseCode = acknowledgeResponseCode = BillingResponseCode.OK;
            purchases.clear();
            productDetails.clear();
            acknowledgedTokens.clear();
            launchedFlows.clear();
            connectedClients.clear();
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases(@NonNull PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
