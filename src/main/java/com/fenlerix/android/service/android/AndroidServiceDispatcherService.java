/*
 * Lets listeners subscribe to the creation and destruction of an Android Service, receiving the
 * Service itself on creation.
 */
package com.fenlerix.android.service.android;

import android.app.Service;

public interface AndroidServiceDispatcherService {

    interface AndroidServiceDispatcherListener {
        void onServiceCreated(Service service);

        void onServiceDestroyed();
    }

    void addListener(AndroidServiceDispatcherListener listener);
}
