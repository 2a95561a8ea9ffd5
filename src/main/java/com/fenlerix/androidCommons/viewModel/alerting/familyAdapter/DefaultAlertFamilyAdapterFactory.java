/*
 * Chooses an AlertFamilyAdapter from the alert's family. Families the switch does not list fall
 * back to DistanceOnlyAdapter.
 */
package com.fenlerix.androidCommons.viewModel.alerting.familyAdapter;

import com.fenlerix.coyote.model.alerting.Alert;

@SuppressWarnings("WeakerAccess")
public class DefaultAlertFamilyAdapterFactory implements AlertFamilyAdapterFactory {

    @Override
    public final AlertFamilyAdapter createAdapter(Alert alert) {
        // Switching on a null family throws NullPointerException instead of reaching the fallback.
        switch (alert.getFamily()) {
            case DISTANCE_ONLY:
                return new DistanceOnlyAdapter(alert);
            case DISTANCE_WITH_CONFIRMATIONS:
                return new DistanceWithConfirmationsAdapter(alert);
            case TRAFFIC_JAM:
                return new TrafficJamAdapter(alert);
            case AVERAGE_SPEED:
                return new AverageSpeedAdapter(alert);
            case MOVING_ALERT:
                // This adapter is created without the alert.
                return new MovingAlertAdapter();
        }
        return new DistanceOnlyAdapter(alert);
    }

}
