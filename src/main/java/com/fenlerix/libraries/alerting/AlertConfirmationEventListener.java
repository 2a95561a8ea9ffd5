package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent;

/**
 * Told when the library asks the driver to confirm an alert; the answer goes back through
 * {@link ConfirmableAlertEvent#answer}.
 */
public interface AlertConfirmationEventListener {

    void onConfirmationRequested(ConfirmableAlertEvent alertEvent);
}
