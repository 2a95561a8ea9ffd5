package app.service;

import com.fenlerix.android.app.ValriLin;

public interface ServiceListener {
    /**
     * Lifecycle callbacks for ValriLin. Only destruction passes no service instance.
     */
    void onServiceCreated(ValriLin service);
    void onServiceDestroyed();
    void onServiceStarted(ValriLin service);
    void onServiceStopped(ValriLin service);
}
