/*
 * Records whether the engine has started and passes that event to registered listeners. A listener
 * added after notifyStarted is called back at once, so late registrants still learn of the start.
 */
package com.fenlerix.androidCommons.services.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Default {@link EngineLifecycleNotifier} implementation.
 */
public class DefaultEngineLifecycleService implements EngineLifecycleNotifier, EngineLifecycleDispatcher {
    private List<EngineLifecycleListener> listeners = new ArrayList<>();
    private boolean started;

    @Override
    public void notifyStarted() {
        started = true;
        for (EngineLifecycleListener listener : listeners) {
            listener.onEngineStarted();
        }
    }

    @Override
    public void addListener(EngineLifecycleListener listener) {
        // A listener already in the list, by equals, is skipped, so it is not notified twice for
        // one start.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (started) {
                listener.onEngineStarted();
            }
        }
    }
}
