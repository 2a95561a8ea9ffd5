/*
 * Handles billing's consume result for the purchase screen. The in-progress purchase is cleared
 * first, whatever the outcome. A failure then shows its message, and a success starts a fresh
 * inventory read.
 */
package com.fenlerix.android.jump.activity;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.Purchasable;
import com.fenlerix.inappbilling.interfaces.OnConsumeFinishedListener;

/**
 * Ends the purchase flow once billing has consumed the purchase, and reads the inventory again.
 */
final class PurchaseConsumeListener implements OnConsumeFinishedListener {
    private final PurchaseActivity activity;

    PurchaseConsumeListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(InAppResult result, Purchasable itemList) {
        // Running this before the success check lets both outcomes end the purchase flow.
        PurchaseActivity.clearPurchaseInProgress(activity);
        if (!result.isSuccess()) {
            activity.currentTaskText.setText("Consume failed: " + result.getMessage());
            return;
        }
        PurchaseActivity.updateInventory(activity);
    }
}
