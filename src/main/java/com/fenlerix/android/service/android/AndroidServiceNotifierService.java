package com.fenlerix.android.service.android;

import android.app.Service;

/**
 * Service intermédiaire entre les services android et les services Coyote exploitant des informations de Services Android :
 * le DefaultAndroidServiceDispatcherService se charge de dispatcher les informations de cycle de vie de ce types de services.
 */
public interface AndroidServiceNotifierService {

    void notifyServiceCreated(Service service);

    /**
     * Unlike creation, the destruction notice carries no Service instance.
     */
    void notifyServiceDestroyed();
}
