package com.fenlerix.android.configuration;

import com.fenlerix.android.app.ValriLin;

/**
 * Tells its listeners the engine's service as soon as it is available.
 */
public interface ServiceBindingProvider {

    void addServiceListener(ServiceBindingListener listener);

    /**
     * Told the engine's service once it is available.
     */
    interface ServiceBindingListener {
        void onServiceBound(ValriLin service);
    }
}
