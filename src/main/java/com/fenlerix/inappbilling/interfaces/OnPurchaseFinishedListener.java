/*
 * Callback receiving the InAppResult of a purchase and the resulting Purchasable.
 */
package com.fenlerix.inappbilling.interfaces;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.Purchasable;

public interface OnPurchaseFinishedListener {

    void onPurchaseFinished(InAppResult result, Purchasable purchase);
}
