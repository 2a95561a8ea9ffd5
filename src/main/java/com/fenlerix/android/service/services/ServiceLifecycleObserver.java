/*
 * Contract for subscribing to creation and destruction events of services identified by
 * ServiceType, with one listener interface receiving both events.
 */
package com.fenlerix.android.service.services;

public interface ServiceLifecycleObserver {

    public interface ServiceLifecycleListener {
        void onServiceCreated(ServiceType serviceType);

        void onServiceDestroyed(ServiceType serviceType);
    }

    void addListener(ServiceLifecycleListener serviceLifecycleListener);

    void removeListener(ServiceLifecycleListener serviceLifecycleListener);
}
