/*
 * Holds the purchase screen it was built with and, on each click, passes that screen, not the
 * clicked view, to the static first-item purchase routine.
 */
package com.fenlerix.android.jump.activity;

import android.view.View;

/**
 * Button of the purchase screen: runs PurchaseActivity.purchaseFirstItem.
 */
final class FirstPurchaseClickListener implements View.OnClickListener {
    private final PurchaseActivity activity;

    FirstPurchaseClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity.purchaseFirstItem(activity);
    }
}
