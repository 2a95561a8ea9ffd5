/*
 * Holds the purchase screen it was built with and, on each click, passes that screen, not the
 * clicked view, to the static purchase reset routine.
 */
package com.fenlerix.android.jump.activity;

import android.view.View;

/**
 * Button of the purchase screen: runs PurchaseActivity.resetPurchases.
 */
final class ResetPurchaseClickListener implements View.OnClickListener {
    private final PurchaseActivity activity;

    ResetPurchaseClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity.resetPurchases(activity);
    }
}
