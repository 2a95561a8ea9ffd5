/*
 * Tracks the current Service and relays its attach and stop events to registered listeners,
 * replaying the bound event to listeners added while a service is attached.
 */
package app.service2;

import android.app.Service;

import java.util.ArrayList;

public final class ServiceListenerRegistry implements ServiceAware, ServiceLifecycle {
    private Service service;

    private ArrayList<ServiceListener> listeners = new ArrayList<>();

    @Override
    public void attachService(Service service) {
        this.service = service;
        for (ServiceListener mListener : listeners) {
            mListener.onServiceBound(this.service);
        }
    }

    @Override
    public void addListener(ServiceListener listener) {
        // Duplicates are ignored; a new listener added while a service is attached is told about
        // it at once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (service != null) {
                listener.onServiceBound(service);
            }
        }
    }

    @Override
    public void onServiceStopped() {
        for (ServiceListener mListener : listeners) {
            mListener.onServiceUnbound();
        }
        // Cleared after the unbound calls, so a listener added later gets no bound call until the
        // next attachService.
        service = null;
    }
}
