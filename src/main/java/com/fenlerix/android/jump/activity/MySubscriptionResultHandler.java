/*
 * Holds only the three PurchaseResult outcomes: closed, done and failed.
 */
package com.fenlerix.android.jump.activity;

public interface MySubscriptionResultHandler {

    public enum PurchaseResult {
        PURCHASE_CLOSE,
        PURCHASE_DONE,
        PURCHASE_FAILED
    }

}
