package com.fenlerix.android.jump.activity;

import android.view.View;

import com.fenlerix.inappbilling.Purchasable;
import com.fenlerix.inappbilling.interfaces.OnComWithWSFinishedListener;

/**
 * The server's answer on a purchase: an accepted purchase is consumed, a refused one is only
 * reported, and the flow ends.
 */
final class WebServiceListener implements OnComWithWSFinishedListener {
    private final PurchaseActivity activity;

    WebServiceListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComWithWsFinished(Purchasable purchase, boolean success) {
        activity.progressBar.setVisibility(View.GONE);
        if (success && activity.inAppBilling != null) {
            activity.purchaseResultText.setText("Purchase accepted: " + purchase.getSku());
            activity.currentTaskText.setText("Consuming.");
            activity.inAppBilling.consumeAsync(purchase, activity.consumeListener);
        } else {
            activity.purchaseResultText.setText("Purchase refused: " + purchase.getSku());
            PurchaseActivity.clearPurchaseInProgress(activity);
        }
    }
}
