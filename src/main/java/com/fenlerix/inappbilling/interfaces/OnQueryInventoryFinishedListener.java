/*
 * Callback receiving the InAppResult of an inventory query and the resulting Inventory.
 */
package com.fenlerix.inappbilling.interfaces;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.Inventory;

public interface OnQueryInventoryFinishedListener {

    void onQueryInventoryFinished(InAppResult result, Inventory inventory);
}
