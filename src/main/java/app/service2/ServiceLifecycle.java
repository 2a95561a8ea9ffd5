/*
 * Receives the Service when it is attached and a notice when it stops.
 */
package app.service2;

import android.app.Service;

public interface ServiceLifecycle {
    void attachService(Service service);

    void onServiceStopped();
}
