/*
 * Tracks the last known state, created or destroyed, of each ServiceType and broadcasts every
 * transition to registered listeners. Each report first overwrites the stored state, then calls
 * every listener. A listener added later is replayed the stored state of each service reported so
 * far; services never reported are not replayed.
 */
package com.fenlerix.android.service.services;

import app.service.lifecycle.ServiceStateNotifier;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import log.LogDelegate;

import java.util.HashMap;
import java.util.Iterator;

public final class DefaultServiceLifecycleService implements ServiceStateNotifier, ServiceLifecycleObserver {
    /**
     * One entry per service reported so far; a later report for the same service overwrites it.
     */
    private HashMap<ServiceType, ServiceState> serviceStates = new HashMap();
    private SafelyIterableArrayList<ServiceLifecycleListener> listeners = new SafelyIterableArrayList();

    private enum ServiceState {
        CREATED,
        DESTROYED
    }

    @Override
    public final void onServiceDestroyed(ServiceType serviceType) {
        LogDelegate.INSTANCE.warn("Service " + serviceType + " destroyed");
        // Recorded before notifying, so a listener that registers in response replays the new
        // state.
        this.serviceStates.put(serviceType, ServiceState.DESTROYED);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ServiceLifecycleListener) it.next()).onServiceDestroyed(serviceType);
        }
    }

    // a new listener is told the current state of every known service
    @Override
    public final void addListener(ServiceLifecycleListener serviceLifecycleListener) {
        this.listeners.add(serviceLifecycleListener);
        // Replay order follows HashMap key order, not the order in which services were reported.
        for (ServiceType serviceType : this.serviceStates.keySet()) {
            // Only two states exist, so any entry that is not CREATED replays as
            // onServiceDestroyed.
            if (this.serviceStates.get(serviceType) == ServiceState.CREATED) {
                serviceLifecycleListener.onServiceCreated(serviceType);
            } else {
                serviceLifecycleListener.onServiceDestroyed(serviceType);
            }
        }
    }

    @Override
    public final void onServiceCreated(ServiceType serviceType) {
        LogDelegate.INSTANCE.warn("Service " + serviceType + " created");
        this.serviceStates.put(serviceType, ServiceState.CREATED);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ServiceLifecycleListener) it.next()).onServiceCreated(serviceType);
        }
    }

    @Override
    public final void removeListener(ServiceLifecycleListener serviceLifecycleListener) {
        // Stored states are kept, so a listener removed and added again gets the replay again.
        this.listeners.remove(serviceLifecycleListener);
    }
}
