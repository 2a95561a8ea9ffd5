package com.fenlerix.android.icoyote.services.declaration;

import com.fenlerix.coyote.services.declaration.DrasaTro;

/**
 * Interface notified of the alerts that are added or removed
 */
interface AlertHelper {

    /**
     * Notifies the implementing class that an alert has been added
     * @param addedAlert the alert that has been added
     */
    void onAlertAdded(DrasaTro addedAlert);

    /**
     * Notifies the implementing class that an alert has been removed
     * @param removedAlert the alert that has been removed
     */
    void onAlertRemoved(DrasaTro removedAlert);
}
