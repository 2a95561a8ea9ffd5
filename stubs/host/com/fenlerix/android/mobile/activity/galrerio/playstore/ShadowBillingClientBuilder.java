/*
 * Stand-in for the Play Store's billing service, as the Play Billing library (com.android.billingclient 4.0.0) reaches
 * it: a Robolectric shadow of the library's BillingClient.Builder (on the shadows= line of robolectric.properties; the
 * library's own client, which binds the store's service, cannot be instrumented), whose build() gives the Store client
 * below, since no store runs here. The store connects, lists the subscriptions a caller put in its catalogue (list()),
 * owns nothing, and takes no payment: a purchase flow the app launches is recorded (getPurchaseFlows()) and answered
 * "billing unavailable", with no purchase (unpaid), and so is a price change.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClientBuilder {

    private static final Map<String, String> catalogue = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final List<String> purchaseFlows = Collections.synchronizedList(new ArrayList<>());

    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    /** Puts a subscription in the store's catalogue, with its price as the store shows it. */
    public static void list(String sku, String price) {
        catalogue.put(sku, price);
    }

    /** The subscriptions whose purchase the app launched, in turn. */
    public static List<String> getPurchaseFlows() {
        synchronized (purchaseFlows) {
            return new ArrayList<>(purchaseFlows);
        }
    }

    @Resetter
    public static void reset() {
        catalogue.clear();
        purchaseFlows.clear();
    }

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        return new Store(listener);
    }

    /** The client of the store, answering on the main thread as the library does. */
    private static final class Store extends BillingClient {
        private final PurchasesUpdatedListener purchasesListener;
        private boolean ready;

        Store(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            ready = true;
            post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public int getConnectionState() {
            return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return result(BillingResponseCode.OK);
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                String price = catalogue.get(sku);
                try {
                    if (price != null) {
                        details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                                .put("price", price).put("title", sku).put("description", sku).toString()));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>());
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
            post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            for (SkuDetails details : params.zzj()) { // the library's own name for the flow's subscriptions
                purchaseFlows.add(details.getSku());
            }
            BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE);
            post(() -> purchasesListener.onPurchasesUpdated(unpaid, null));
            return unpaid;
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
            post(() -> listener.onPriceChangeConfirmationResult(result(BillingResponseCode.BILLING_UNAVAILABLE)));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED)));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()));
        }

        private static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("store stand-in").build();
        }

        private static void post(Runnable answer) {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
