package com.fenlerix.android.jump.activity;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.Purchasable;
import com.fenlerix.inappbilling.interfaces.OnPurchaseFinishedListener;

/**
 * A purchase that billing completed is checked with the server before anything else; a failed or
 * cancelled one ends the flow.
 */
final class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    private final PurchaseActivity activity;

    PurchaseFinishedListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(InAppResult result, Purchasable purchase) {
        if (result.isSuccess() && purchase != null) {
            PurchaseActivity.checkPurchaseWithServer(activity, purchase);
        } else {
            PurchaseActivity.clearPurchaseInProgress(activity);
            activity.currentTaskText.setText("Purchase failed.");
            activity.purchaseResultText.setText(result.getMessage());
        }
    }
}
