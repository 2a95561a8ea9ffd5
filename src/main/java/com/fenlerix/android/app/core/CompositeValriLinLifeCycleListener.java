/*
 * Relays each service lifecycle event to a list of listeners, logging the event name through the
 * remote debug logger first. Listeners are called in list order. The list reference is stored, not
 * copied, so later changes to it by the caller apply to later events. If one listener throws, the
 * listeners after it are not notified of that event.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;

import java.util.List;

public class CompositeValriLinLifeCycleListener implements ValriLinLifeCycleListener {

    /**
     * Order matters: CoyoteEngineUninitializedState passes the download manager first, so it hears
     * each event before the caller's listener.
     */
    private final List<ValriLinLifeCycleListener> listeners;
    private final RemoteDebugLogger logger;

    public CompositeValriLinLifeCycleListener(List<ValriLinLifeCycleListener> listeners, RemoteDebugLogger logger) {
        this.listeners = listeners;
        this.logger = logger;
    }

    @Override
    public void onServiceDestroyed() {
        logger.log("ValriLinEvent : onServiceDestroyed");
        for (ValriLinLifeCycleListener listener : listeners) {
            listener.onServiceDestroyed();
        }
    }

    @Override
    public void onServiceCreated(ValriLin service) {
        logger.log("ValriLinEvent : onServiceCreated");
        for (ValriLinLifeCycleListener listener : listeners) {
            listener.onServiceCreated(service);
        }
    }

    @Override
    public void onServiceStarted(ValriLin service) {
        logger.log("ValriLinEvent : onServiceStarted");
        for (ValriLinLifeCycleListener listener : listeners) {
            listener.onServiceStarted(service);
        }
    }

    @Override
    public void onServiceStopped(ValriLin service) {
        // Logged as "onStopped" rather than the full method name, so log searches for this event
        // must use that text.
        logger.log("ValriLinEvent : onStopped");
        for (ValriLinLifeCycleListener listener : listeners) {
            listener.onServiceStopped(service);
        }
    }
}
