/*
 * Stores a successful inventory query on the purchase screen and lists its SKUs. A failure changes
 * only the status text and leaves any previously stored inventory in place.
 */
package com.fenlerix.android.jump.activity;

import android.text.TextUtils;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.Inventory;
import com.fenlerix.inappbilling.interfaces.OnQueryInventoryFinishedListener;

/**
 * Keeps the inventory that billing reports and lists its SKUs on the purchase screen.
 */
final class InventoryQueryListener implements OnQueryInventoryFinishedListener {
    private final PurchaseActivity activity;

    InventoryQueryListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(InAppResult result, Inventory inventory) {
        if (!result.isSuccess()) {
            activity.currentTaskText.setText("Inventory failed: " + result.getMessage());
            return;
        }
        activity.inventory = inventory;
        // A successful result with a null inventory stores null and empties the text; SKUs a and b
        // show as "a, b".
        activity.inventoryText.setText(inventory == null ? "" : TextUtils.join(", ", inventory.getSkus()));
        activity.currentTaskText.setText("Inventory updated.");
    }
}
