/*
 * Stand-in for the JNI class com.fenlerix.libraries.alerting.ApiCompatibility of the native
 * alerting library, which is not available. In compatibility mode (alerting V1) the engine's
 * alerts and confirmation requests enter the alerting library here; the stand-in hands them to
 * the started alerting library (ApiAlerting) as it does.
 */
package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.impl.ApiAlerting;
import com.fenlerix.libraries.alerting.model.CompatibleAlertEvent;
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent;

import java.util.ArrayList;
import java.util.List;

public class ApiCompatibility {

    public ApiCompatibility() {
    }

    public void alertStarted(CompatibleAlertEvent alertEvent) {
        if (alertEvent != null) {
            ApiAlerting.dispatchCompatibleAlert(alertEvent, Boolean.TRUE);
        }
    }

    public void alertUpdated(CompatibleAlertEvent alertEvent) {
        if (alertEvent != null) {
            ApiAlerting.dispatchCompatibleAlert(alertEvent, null);
        }
    }

    public void alertStopped(CompatibleAlertEvent alertEvent) {
        if (alertEvent != null) {
            ApiAlerting.dispatchCompatibleAlert(alertEvent, Boolean.FALSE);
        }
    }

    public void currentAlerts(List<CompatibleAlertEvent> alertEvents) {
        ApiAlerting.dispatchCompatibleCurrentAlerts(alertEvents != null ? alertEvents : new ArrayList<CompatibleAlertEvent>());
    }

    public void alertsAroundUpdated(List<CompatibleAlertEvent> alertEvents) {
        ApiAlerting.dispatchCompatibleAlertsAround(alertEvents != null ? alertEvents : new ArrayList<CompatibleAlertEvent>());
    }

    public void alertConfirmationStarted(CompatibleConfirmationEvent confirmationEvent) {
        if (confirmationEvent != null) {
            ApiAlerting.dispatchCompatibleConfirmation(confirmationEvent);
        }
    }
}
