/*
 * Web view activity for the shop: it opens a signed URL and reports a purchase result to its
 * caller. putWebShopExtras builds the query from settings, the route token and the day/night
 * state, signs it with a salted MD5, and stores the URL, the activity name and the requesting mode
 * in the intent. Page script calls the bridge registered as iCoyoteNativeBridge, which tracks
 * purchases and failures and updates purchaseResult. finish returns that result as an ordinal
 * extra, while a back press returns its own code without it.
 */
package com.fenlerix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import analytics.GenericEvent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.MySubscriptionResultHandler;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.android.tracking.TrackingManager;

import app.daynight.DayNightSource;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import log.LogDelegate;

import telemetry.MonitoringHub;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import org.koin.java.KoinJavaComponent;

import tracking.TrackingService;

import app.route.RouteController;

public class ICoyoteWebShopActivity extends ICoyoteWebViewActivity {

    /**
     * Stays PURCHASE_CLOSE unless the bridge reports a purchase or a failure; the last call to
     * setPurchaseResult wins.
     */
    private MySubscriptionResultHandler.PurchaseResult purchaseResult = MySubscriptionResultHandler.PurchaseResult.PURCHASE_CLOSE;

    public enum RequestingWebShop {
        REQUESTING_TRY_AND_BUY,
        REQUESTING_MY_OFFERS,
        REQUESTING_MY_ACCOUNT,
        REQUESTING_MIRRORLINK
    }

    protected final void setPurchaseResult(MySubscriptionResultHandler.PurchaseResult mySubscriptionResultHandler$PurchaseResult) {
        this.purchaseResult = mySubscriptionResultHandler$PurchaseResult;
    }

    /**
     * Fills an intent for this activity. Example: customer C1, token G, a null language and
     * country FR give
     * "customer_id=C1&partner_id=PARTNER_ID&gid=G&vsoft=11.3.1820&lang=fr&country_code=FR", and
     * the salted digest of that text becomes the h parameter.
     */
    public static void putWebShopExtras(CoyoteApplication coyoteApplication, Intent intent, RequestingWebShop requestingWebShop) {
        MonitoringHub monitoringHub = KoinJavaComponent.get(MonitoringHub.class);
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        DayNightSource dayNightSource = KoinJavaComponent.get(DayNightSource.class);
        GeneralSettingsRepository generalSettingsRepository = settingsRepositories.getGeneralSettingsRepository();
        RouteController routeController = KoinJavaComponent.get(RouteController.class);
        boolean isNight = dayNightSource.isNight();
        String customerId = generalSettingsRepository.getGeneralSettings().getCustomerId().get();
        String gid = routeController.getToken().getValue();
        String language = generalSettingsRepository.getGeneralSettings().getLanguage().get();
        // A missing language falls back to "fr".
        if (language == null) {
            language = "fr";
        }
        String countryCode = generalSettingsRepository.getGeneralSettings().getCountryCode().get();
        StringBuilder sb = new StringBuilder();
        sb.append("customer_id=");
        sb.append(customerId);
        sb.append("&");
        sb.append("partner_id=");
        sb.append("PARTNER_ID");
        sb.append("&");
        sb.append("gid=");
        sb.append(gid);
        sb.append("&");
        sb.append("vsoft=");
        sb.append("11.3.1820");
        sb.append("&");
        sb.append("lang=");
        sb.append(language);
        // The country code is added only when present and non-empty, and only then is it part of
        // the signed text.
        if (countryCode != null && !countryCode.isEmpty()) {
            sb.append("&");
            sb.append("country_code=");
            sb.append(countryCode);
        }
        // The salted MD5 of the query signs the request for the shop.
        byte[] bytes = (sb.toString() + "SHOP_SIGNING_SALT").getBytes();
        // The bytes come from getBytes with the platform default charset, so any non-ASCII value
        // is hashed in that encoding.
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Algorithm MD5 unsupported.");
        }
        // is_night is appended after the digest, so it is not part of the signed text; h carries
        // the hex digest.
        intent.putExtra("url_to_load", "https://shop.mobile.example/mobile/id/?" + sb.toString() + "&is_night=" + isNight + "&h=" + toHex(digest));
        intent.putExtra("activity.name", ICoyoteWebViewActivity.WebViewActivityName.WEB_SHOP.get());
        // The mode travels as its ordinal, so reordering the enum changes what an intent's value
        // means.
        intent.putExtra("requesting_web_shop_key", requestingWebShop.ordinal());
    }

    /**
     * Lower-case hexadecimal, two digits per byte.
     */
    private static String toHex(byte[] bytes) {
        // Each byte gives its high four bits and then its low four bits. The mask keeps sign
        // extension out, so byte -1 gives "ff" and byte 10 gives "0a".
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16));
            hex.append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    @Override
    public final void finish() {
        Intent intent = new Intent();
        // The caller receives purchaseResult as an ordinal in the purchase_result_web_shop_key
        // extra.
        intent.putExtra("purchase_result_web_shop_key", this.purchaseResult.ordinal());
        setResult(-1, intent);
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // Calls super.finish directly, bypassing the override above, so a back press returns 3215
        // with no purchase result extra.
        setResult(3215);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The stored ordinal indexes values() and defaults to REQUESTING_MY_ACCOUNT; an ordinal
        // outside the enum would throw.
        RequestingWebShop requestingWebShop = RequestingWebShop.values()[intent.getIntExtra("requesting_web_shop_key", RequestingWebShop.REQUESTING_MY_ACCOUNT.ordinal())];
    }

    @Override
    protected final void configureWebView(WebView webView) {
        // Page script reaches the bridge methods under the name iCoyoteNativeBridge; only methods
        // marked @JavascriptInterface are exposed.
        webView.addJavascriptInterface(new WebShopJsBridge(), "iCoyoteNativeBridge");
    }

    private final class WebShopJsBridge {
        /**
         * Takes the purchase JSON from the page, and logs and tracks each entry of
         * transactionProducts as OFFER_PURCHASE_SUCCESS. Example: one product with sku "A1" and
         * price "4.99" sends product_id and gencode both as "A1" with price "4.99", then sets
         * PURCHASE_DONE.
         */
        @JavascriptInterface
        public void nativeProductPurchased(String str) {
            LogDelegate.INSTANCE.warn("nativeProductPurchased - JSON : " + str);
            JSONParser parser = new JSONParser();
            JSONObject purchase;
            // A parse failure, or an Error thrown while parsing, is logged and returns with
            // purchaseResult unchanged.
            try {
                purchase = (JSONObject) parser.parse(str);
            } catch (Error e) {
                LogDelegate.INSTANCE.debug("An error occurred during parsing of the purchase JSON: " + e.toString());
                return;
            } catch (ParseException e) {
                LogDelegate.INSTANCE.trace("A parse exception occurred while parsing the purchase JSON: " + e.toString());
                return;
            }
            JSONArray products = (JSONArray) purchase.get("transactionProducts");
            for (int i = 0; i < products.size(); i++) {
                JSONObject product = (JSONObject) products.get(i);
                String sku = (String) product.get("sku");
                String name = (String) product.get("name");
                String category = (String) product.get("category");
                String price = (String) product.get("price");
                String quantity = (String) product.get("quantity");
                LogDelegate logDelegate = LogDelegate.INSTANCE;
                StringBuilder message = new StringBuilder();
                message.append("sku: ");
                message.append(sku);
                message.append(", name: ");
                message.append(name);
                message.append(", category: ");
                message.append(category);
                message.append(", price: ");
                message.append(price);
                message.append(", quantity: ");
                message.append(quantity);
                logDelegate.warn(message.toString());
                Bundle bundle = new Bundle();
                bundle.putString("product_id", sku);
                bundle.putString("gencode", sku);
                bundle.putString("price", price);
                ((TrackingManager) TrackingManager.getInstance()).trackEventWithParams(TrackingEventEnum.OFFER_PURCHASE_SUCCESS, bundle);
            }
            // An empty product list tracks nothing and leaves the result as it was.
            if (products.size() >= 1) {
                ICoyoteWebShopActivity.this.setPurchaseResult(MySubscriptionResultHandler.PurchaseResult.PURCHASE_DONE);
            }
        }

        @JavascriptInterface
        public void nativePurchaseDone() {
            LogDelegate.INSTANCE.warn("nativePurchaseDone");
            // Closes through the overridden finish, so the caller gets the current purchaseResult.
            ICoyoteWebShopActivity.this.finish();
        }

        @JavascriptInterface
        public void nativePurchaseFailed(int i) {
            // Tracks offer_purchase_error with the code as text and marks the result failed
            // without closing; that result is reported when the activity later finishes.
            LogDelegate.INSTANCE.warn("nativePurchaseFailed - errorCode : " + i + " source = webshop");
            GenericEvent genericEvent = new GenericEvent("offer_purchase_error");
            genericEvent.addAttribute("error_code", String.valueOf(i));
            KoinJavaComponent.get(TrackingService.class).track(genericEvent);
            ICoyoteWebShopActivity.this.setPurchaseResult(MySubscriptionResultHandler.PurchaseResult.PURCHASE_FAILED);
        }

        WebShopJsBridge() {
        }

        @JavascriptInterface
        public void nativeSetRegistrationFinished() {
            LogDelegate.INSTANCE.warn("nativeSetRegistrationFinished");
        }
    }
}
