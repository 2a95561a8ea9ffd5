/*
 * Callback receiving the InAppResult of a consume operation and the affected Purchasable.
 */
package com.fenlerix.inappbilling.interfaces;

import com.fenlerix.inappbilling.InAppResult;
import com.fenlerix.inappbilling.Purchasable;

public interface OnConsumeFinishedListener {

    void onConsumeFinished(InAppResult result, Purchasable itemList);
}
