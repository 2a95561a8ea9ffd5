/*
 * Keeps the forecast alerts and total distance pushed by a NavForecastService, picks which alert
 * is selected as the user moves forward, and passes changes on to a single
 * NavForecastModelListener. The constructor registers this object with both the service and the
 * interaction controller. release unregisters it from the service, releases the controller and
 * drops the listener. Service callbacks replace the alert list, store the latest time and distance
 * forecasts and notify the listener. updateForecast picks the nearest alert ahead within the
 * trigger distance and reports that choice to the controller. Selection is tracked both as a flag
 * on the alert and in selectedAlertId.
 */
package com.fenlerix.coyote.model.forecast;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;
import com.fenlerix.coyote.services.forecast.NavForecastService;

import java.util.ArrayList;
import java.util.List;

public class DefaultNavForecastModel implements NavForecastModel, NavForecastInteractionController.NavForecastInteractionListener, NavForecastService.NavForecastServiceListener {

    private NavForecastInteractionController interactionController;
    private NavForecastService navForecastService;
    private NavForecastModelListener listener;
    private List<NavForecastAlert> alerts = new ArrayList<>();
    /**
     * Distance.INVALID, checked by identity in setListener, means no alert list has arrived yet,
     * so no model update is replayed.
     */
    private Distance distance = Distance.INVALID;
    /**
     * Selection is kept by id rather than by reference so that it can be re-applied after
     * onForecastAlerts swaps in new alert objects.
     */
    private String selectedAlertId;
    /**
     * A value of -1 means no time forecast has arrived; setListener replays the forecast only when
     * all three values are 0 or more.
     */
    private int forecastHours = -1, forecastMinutes = -1, forecastSeconds = -1;
    private Distance forecastDistance = Distance.INVALID;
    private float forecastDistanceValue = -1;

    /**
     * Registration happens here, so service callbacks can arrive before any listener is set; their
     * values are stored and replayed later by setListener.
     */
    public DefaultNavForecastModel(NavForecastService navForecastService, NavForecastInteractionController interactionController) {
        this.navForecastService = navForecastService;
        this.interactionController = interactionController;
        this.interactionController.setInteractionListener(this);
        this.navForecastService.addListener(this);
    }

    @Override
    public final void setListener(NavForecastModelListener listener) {
        this.listener = listener;

        // synchronise listener with existing events
        if (forecastHours >= 0 && forecastMinutes >= 0 && forecastSeconds >= 0) {
            notifyTimeAlert(forecastHours, forecastMinutes, forecastSeconds);
        }
        // The distance forecast is replayed only when it is not the INVALID constant (compared by
        // identity) and its value is 0 or more.
        if (forecastDistance != Distance.INVALID && forecastDistanceValue >= 0) {
            notifyDistanceAlert(forecastDistance, forecastDistanceValue);
        }
        if (distance != Distance.INVALID) {
            notifyListenerUpdated();
        }
    }

    @Override
    public final void cancelInteraction() {
        interactionController.cancelInteraction();
    }

    @Override
    public final void confirmInteraction() {
        // The selection is cleared and the listener notified before the controller learns of the
        // confirmation.
        deselectAlert(true);
        interactionController.confirmInteraction();
    }

    @Override
    public final List<NavForecastAlert> getAlerts() {
        // Returns the same list object received in onForecastAlerts, not a copy.
        return alerts;
    }

    @Override
    public final Distance getDistance() {
        return distance;
    }

    @Override
    public final boolean hasRemainingDistance() {
        // This returns false for a null distance or one of zero meters or less, and updateForecast
        // then does nothing.
        return distance != null && distance.getMeters() > 0;
    }

    private void notifyListenerUpdated() {
        if (listener != null) {
            listener.onModelUpdated();
        }
    }

    private void notifyDistanceAlert(Distance distance, float speedKmh) {
        if (listener != null) {
            listener.onDistanceForecast(distance, speedKmh);
        }
    }

    private void notifyTimeAlert(int hours, int minutes, int seconds) {
        if (listener != null) {
            listener.onTimeForecast(hours, minutes, seconds);
        }
    }

    /**
     * Linear search by id; a null id or an id that is not found gives null, which turns select and
     * deselect into no-ops.
     */
    private NavForecastAlert findAlertById(String alertId) {
        if (alertId != null) {
            for (NavForecastAlert alert : alerts) {
                if (alertId.equals(alert.getId())) {
                    return alert;
                }
            }
        }
        return null;
    }

    /**
     * The notify flag lets onForecastAlerts re-select without notifying, then send a single update
     * afterwards.
     */
    private void selectAlert(String alertId, boolean notify) {
        NavForecastAlert alert = findAlertById(alertId);
        if (alert != null) {
            alert.setSelected(true);
            selectedAlertId = alertId;

            if (notify) {
                notifyListenerUpdated();
            }
        }
    }

    private void deselectAlert(boolean notify) {
        NavForecastAlert alert = findAlertById(selectedAlertId);
        // When nothing is selected, or the selected id is no longer in the list, nothing changes:
        // selectedAlertId is kept and no notification is sent.
        if (alert != null) {
            alert.setSelected(false);
            selectedAlertId = null;

            if (notify) {
                notifyListenerUpdated();
            }
        }
    }

    @Override
    public final void release() {
        this.navForecastService.removeListener(this);
        interactionController.release();
        listener = null;
    }

    // NavForecastServiceListener override

    @Override
    public final void onForecastAlerts(List<NavForecastAlert> alerts, Distance totalDistance) {
        // The new list carries none of the old selected flags, so the selection is re-applied by
        // id on the new alerts.
        this.alerts = alerts;
        this.distance = totalDistance;
        if (selectedAlertId != null) {
            selectAlert(selectedAlertId, false);
        }
        notifyListenerUpdated();
    }

    @Override
    public final void onAlertDismissed() {
        deselectAlert(true);

        // The selection is cleared and onModelUpdated is sent before the listener receives
        // onAlertDismissed.
        if (this.listener != null) {
            listener.onAlertDismissed();
        }
    }

    @Override
    public final void updateForecast(float distanceTriggering, float userForward) {
        if (!hasRemainingDistance()) {
            return;
        }

        NavForecastAlert alertToSelect = null;
        for (NavForecastAlert alert : alerts) {
            long alertPosition = alert.getDistance().getMeters();

            // The scan stops at the first alert with a negative position unless it is the last
            // alert, so any alerts after it are never considered.
            if (alertPosition < 0 && !alert.isLast()) {
                // position invalide : on ne détermine pas l'alerte choisie
                // sauf si c'est la dernière alerte
                break;
            }

            // l'alerte est au près de l'utilisateur
            // et on prend celle avec la distance min
            float distanceToAlert = alertPosition - userForward;
            // Keeps the nearest alert strictly ahead and strictly within the trigger distance; for
            // example, with a trigger of 500 and userForward 1200, an alert at 1500 (300 ahead) is
            // taken, one at 1800 (600 ahead) is rejected, and a later one at 1300 replaces the
            // alert at 1500.
            if (distanceToAlert > 0 && distanceToAlert < distanceTriggering
                    && ((alertToSelect == null || (alertToSelect.getDistance().getMeters() > alertPosition)))) {

                alertToSelect = alert;
            }
        }

        if (alertToSelect != null) {
            // A different previously selected alert is cleared without notifying; if it is the
            // same id, selectAlert simply sets the selection again.
            if (this.selectedAlertId != null && !selectedAlertId.equals(alertToSelect.getId())) {
                deselectAlert(false);
            }
            selectAlert(alertToSelect.getId(), true);

            // The listener gets onModelUpdated twice on this path, once from selectAlert and once
            // here, and only then is the controller told.
            notifyListenerUpdated();
            interactionController.onAlertSelected(alertToSelect, distance);
        } else {
            // deselectAlert does nothing if no alert was selected; the controller still receives
            // the total distance.
            deselectAlert(true);
            interactionController.onNoAlertSelected(distance);
        }
    }

    @Override
    public final void onDistanceForecast(Distance distance, float speedKmh) {
        // Stored so that setListener can replay it to a listener attached later.
        forecastDistance = distance;
        forecastDistanceValue = speedKmh;
        notifyDistanceAlert(distance, speedKmh);
    }

    @Override
    public final void onTimeForecast(int hours, int minutes, int averageSpeed) {
        // The third argument is stored in forecastSeconds and passed on unchanged as the third
        // value.
        forecastHours = hours;
        forecastMinutes = minutes;
        forecastSeconds = averageSpeed;
        notifyTimeAlert(hours, minutes, averageSpeed);
    }

    @Override
    public final void onForecastExpired() {
        // Expiry is not stored, so a listener set after this call never receives it.
        if (this.listener != null) {
            listener.onForecastExpired();
        }
    }
}
