package com.fenlerix.android.configuration;

import com.fenlerix.android.app.ValriLin;

import app.service.NoOpServiceListener;
import app.service.ServiceProvider;

/**
 * Hands the engine's service of the service provider on to a listener: at once when the service
 * already runs, and each time it starts.
 */
public final class NotificationGenerator implements ServiceBindingProvider {

    private final ServiceProvider serviceProvider;

    public NotificationGenerator(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void addServiceListener(ServiceBindingListener listener) {
        serviceProvider.addListener(new NoOpServiceListener() {
            @Override
            public void onServiceStarted(ValriLin service) {
                listener.onServiceBound(service);
            }
        });
        ValriLin current = serviceProvider.getService();
        if (current != null) {
            listener.onServiceBound(current);
        }
    }
}
