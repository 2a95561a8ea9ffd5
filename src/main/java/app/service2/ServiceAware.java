/*
 * Lets listeners register to hear when an Android Service is bound and later unbound.
 */
package app.service2;

import android.app.Service;

public interface ServiceAware {
    interface ServiceListener {
        void onServiceBound(Service mService);

        void onServiceUnbound();
    }

    void addListener(ServiceListener listener);
}
