/*
 * Adapts a legacy alert model to the Alert interface and keeps it current. The constructor
 * registers a broadcast receiver filtered for this model. Each update delivered through
 * onAlertModelUpdated replaces the held model and notifies every registered alert listener. The
 * getters read the current model on each call, so their values follow updates. The alert type,
 * however, is fixed from the POI of the model given at construction.
 */
package com.fenlerix.android.icoyote.services.alerting;

import com.lordevia.application.Poi;
import com.lordevia.display.PoiDisplay;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteLocalBroadcastManager;
import com.fenlerix.android.ui.broadcast.UpdateAlertBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.UpdateAlertBroadcastReceiver$IAlertUpdated;
import com.fenlerix.coyote.model.alerting.Alert;
import com.fenlerix.coyote.model.alerting.Alert$AlertListener;
import com.fenlerix.coyote.model.alerting.AlertFamily;
import com.fenlerix.coyote.model.alerting.AlertType;

import java.util.ArrayList;
import java.util.List;

public class AlertModelWrapper implements UpdateAlertBroadcastReceiver$IAlertUpdated, Alert {
    private AlertModelOld alertModel;
    /**
     * Built once in the constructor and not refreshed by updates. After a later model with a
     * different POI arrives, getType still reports the first POI while getPoiType reports the new
     * one.
     */
    private POIAlertType alertType;
    private CoyoteLocalBroadcastManager broadcastManager;
    private final UpdateAlertBroadcastReceiver alertReceiver;
    private List<Alert$AlertListener> listeners = new ArrayList<>();

    public AlertModelWrapper(AlertModelOld alertModel, CoyoteLocalBroadcastManager broadcastManager) {
        this.alertModel = alertModel;
        this.alertType = new POIAlertType(alertModel.getPoiType());
        this.broadcastManager = broadcastManager;
        alertReceiver = new UpdateAlertBroadcastReceiver(this);
        // The filter is created from the initial model, so only broadcasts matching that model
        // reach onAlertModelUpdated.
        broadcastManager.registerReceiver(alertReceiver, UpdateAlertBroadcastReceiver.createIntentFilter(alertModel));
    }

    @Override
    public final AlertType getType() {
        return alertType;
    }

    @Override
    public final void onAlertModelUpdated(AlertModelOld alertModelOld) {
        // The model is swapped before the listeners run, so any getter they call back into already
        // sees the new values.
        this.alertModel = alertModelOld;
        for(Alert$AlertListener listener : listeners) {
            listener.onAlertUpdated();
        }
    }

    public final Poi getPoiType() {
        return this.alertModel.getPoiType();
    }

    @Override
    public final AlertFamily getFamily() {
        // The checks run in a fixed order and the first match wins. A POI that counts as both
        // moving and average-speed therefore reports MOVING_ALERT. Anything matching none of the
        // four checks falls back to DISTANCE_ONLY.
        Poi poiType = this.alertModel.getPoiType();
        int remainingTimeSecond = this.alertModel.getRemainingTimeInJamSecond();
        int confirmationCount = this.alertModel.getConfirmationCount();
        if (PoiDisplay.isMovingAlertPoi(poiType)) {
            return AlertFamily.MOVING_ALERT;
        }
        if (PoiDisplay.isAverageSpeedZoneOrTutorPoi(poiType)) {
            return AlertFamily.AVERAGE_SPEED;
        }
        if (PoiDisplay.isCongestionZoneForcePoi(poiType, remainingTimeSecond)) {
            return AlertFamily.TRAFFIC_JAM;
        }
        if (PoiDisplay.shouldDisplayLivePoi(poiType, remainingTimeSecond, confirmationCount)) {
            return AlertFamily.DISTANCE_WITH_CONFIRMATIONS;
        }
        return AlertFamily.DISTANCE_ONLY;
    }

    @Override
    public final int getPriority() {
        // Priority is the model's progress value, for example 30 for the alerts built by
        // FakeAlertingService.
        return this.alertModel.getProgress();
    }

    @Override
    public final int getSpeedLimit() {
        return this.alertModel.getSpeedLimit();
    }

    @Override
    public final void addListener(Alert$AlertListener alertListener) {
        // Duplicates are allowed, so a listener added twice is notified twice per update.
        // removeListener removes one occurrence per call.
        listeners.add(alertListener);
    }

    @Override
    public final void removeListener(Alert$AlertListener alertListener) {
        listeners.remove(alertListener);
    }

    @Override
    public final String getTitle() {
        // Title and description are the displayed distance and its unit as strings, for example
        // "8000" and "m".
        return this.alertModel.getDistanceToEndDisplayed();
    }

    @Override
    public final String getDescription() {
        return this.alertModel.getDistanceToEndUnitDisplayed();
    }

    @Override
    public final double getLatitude() {
        return this.alertModel.getCurrentRecommendedAverageSpeed();
    }

    @Override
    public final double getLongitude() {
        return this.alertModel.getCurrentAverageSpeed();
    }

    @Override
    public final int getStartDistance() {
        return this.alertModel.getSpeedLimit();
    }

    @Override
    public final int getEndDistance() {
        return this.alertModel.getConfirmationCount();
    }

    @Override
    public final int getMinValue() {
        return (int)this.alertModel.getLastConfirmationMin();
    }

    @Override
    public final int getMaxValue() {
        return this.alertModel.getRemainingTimeInJamSecond();
    }

}
