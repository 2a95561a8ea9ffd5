package com.fenlerix.android.jump.activity;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.interfaces.OnSetupFinishedListener;

/**
 * Once billing is set up, the purchase screen reads its inventory; a failed setup is shown.
 */
final class BillingSetupListener implements OnSetupFinishedListener {
    private final PurchaseActivity activity;

    BillingSetupListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(InAppResult result) {
        if (result.isSuccess()) {
            PurchaseActivity.updateInventory(activity);
        } else {
            activity.currentTaskText.setText("Setup failed: " + result.getMessage());
        }
    }
}
