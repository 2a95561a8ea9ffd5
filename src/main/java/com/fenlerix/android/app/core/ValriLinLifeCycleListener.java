/*
 * Callbacks for the four service lifecycle events; only the destroyed callback takes no service
 * argument.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.android.app.ValriLin;

public interface ValriLinLifeCycleListener {

    void onServiceDestroyed();
    void onServiceCreated(ValriLin service);
    void onServiceStarted(ValriLin service);
    void onServiceStopped(ValriLin service);

}
