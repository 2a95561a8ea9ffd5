/*
 * Callback receiving a Purchasable together with a success flag once the operation finishes.
 */
package com.fenlerix.inappbilling.interfaces;

import com.fenlerix.inappbilling.Purchasable;

public interface OnComWithWSFinishedListener {

    void onComWithWsFinished(Purchasable purchase, boolean success);
}
