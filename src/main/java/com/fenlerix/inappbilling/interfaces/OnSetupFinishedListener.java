/*
 * Callback receiving the InAppResult when setup finishes, whether it succeeded or failed.
 */
package com.fenlerix.inappbilling.interfaces;

import com.fenlerix.inappbilling.InAppResult;

public interface OnSetupFinishedListener {

    void onSetupFinished(InAppResult result);
}
