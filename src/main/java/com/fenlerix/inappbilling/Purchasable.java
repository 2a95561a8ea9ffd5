/*
 * Holds the order id, SKU and token of a product, built either from a bare SKU or from Play
 * purchase JSON.
 */
package com.fenlerix.inappbilling;


import org.json.JSONException;
import org.json.JSONObject;

public class Purchasable {
    String orderId;
    String sku;
    String token;

    /**
     * With json true, data is parsed as purchase JSON; a parse error is only printed and leaves
     * all fields null. With json false, data is taken as the SKU.
     */
    public Purchasable(String data, boolean json) {
        if(json) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                this.orderId = jsonObject.optString("orderId");
                this.sku = jsonObject.optString("productId");
                // "token" is preferred and "purchaseToken" is the fallback; if neither exists,
                // optString gives an empty string, which consumeItem rejects with -106.
                this.token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.sku = data;
        }

    }

    public Purchasable() {
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getToken() {
        return this.token;
    }

}
