/*
 * Simulates an alerting service with timers instead of real detection. The first alert listener
 * starts a repeating display task over a fixed array of test alerts. The first confirmation
 * listener starts a repeating confirmation check. The static notify helpers update the alert count
 * and fan add and remove events out to the listeners. A single pending confirmation request is
 * matched by answerAlertConfirmation and onAlertConfirmationTimeout; whichever handles it first
 * notifies the listeners and clears it.
 */
package com.fenlerix.android.icoyote.services.alerting;

import android.os.Handler;
import android.os.Looper;

import com.lordevia.application.Poi;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.model.alerting.Alert;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.services.alerting.AlertingService;
import com.fenlerix.coyote.services.alerting.AlertingService$AlertConfirmationAnswer;
import com.fenlerix.coyote.services.alerting.AlertingService$AlertConfirmationCancelReason;
import com.fenlerix.coyote.services.alerting.AlertingService$AlertingServiceAlertConfirmationListener;
import com.fenlerix.coyote.services.alerting.AlertingService$AlertingServiceAlertListener;
import com.fenlerix.utils.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class FakeAlertingService implements AlertingService {
    static final String TAG = "FakeAlertingService";
    List<AlertingService$AlertingServiceAlertListener> alertListeners = new ArrayList<>();
    List<AlertingService$AlertingServiceAlertConfirmationListener> confirmationListeners = new ArrayList<>();
    /**
     * Package-visible so same-package code can set it. Answer and timeout handling only act on a
     * request that is this exact reference.
     */
    AlertConfirmationRequest pendingRequest;
    /**
     * Adjusted by notifyAlertAdded and notifyAlertRemoved, and reported by getAlertCount.
     */
    int alertCount;
    private Timer confirmationTimer;
    /**
     * Set once the display timer starts and never cleared. Removing every listener and then adding
     * one back therefore does not start a second timer.
     */
    private boolean started;

    public FakeAlertingService() {
    }

    @Override
    public final void addAlertListener(AlertingService$AlertingServiceAlertListener listener, boolean notifyCurrent) {
        this.alertListeners.add(listener);
        // Only the first listener starts the simulation. Later listeners join the list and receive
        // events from the task that is already running.
        if (this.alertListeners.size() == 1 && !this.started) {
            // Twelve test alerts followed by a null entry. Two of them override the recommended
            // average speed: 200.0 for the tutor POI and 110.0 for one average-speed road POI.
            Alert[] alerts = new Alert[]{createFakeAlert(Poi.POI_STATIC_TYPE_TUTOR, (it)-> it.setCurrentRecommendedAverageSpeed(200.0)), createFakeAlert(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD, null), createFakeAlert(Poi.POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD, (it)-> it.setCurrentRecommendedAverageSpeed(110.0)), createFakeAlert(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1, null), createFakeAlert(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2, null), createFakeAlert(Poi.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3, null), createFakeAlert(Poi.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA, null), createFakeAlert(Poi.POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA, null), createFakeAlert(Poi.POI_REALTIME_TYPE_ACCIDENT_COYOTE, null), createFakeAlert(Poi.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE, null), createFakeAlert(Poi.POI_STATIC_TYPE_DANGER_ZONE, null), createFakeAlert(Poi.POI_REALTIME_TYPE_RISK_ZONE, null), null};
            // The main-looper Handler is handed to the task, which itself runs on the Timer's
            // thread. The first run is after 1000 ms, then every 5000 ms.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            (new Timer()).schedule(new FakeAlertDisplayTask(this, mainHandler, alerts), 1000L, 5000L);
            this.started = true;
        }

    }

    @Override
    public final void addAlertConfirmationListener(AlertingService$AlertingServiceAlertConfirmationListener listener, boolean notifyCurrent) {
        this.confirmationListeners.add(listener);
        // The check timer starts with the first confirmation listener and fires after 10000 ms,
        // then every 10000 ms. It is cancelled when the list empties. A new Timer is created if a
        // listener is added again, because a cancelled Timer cannot be rescheduled.
        if (this.confirmationListeners.size() == 1) {
            this.confirmationTimer = new Timer();
            this.confirmationTimer.schedule(new FakeAlertConfirmationCheckTask(this), 10000L, 10000L);
        }

        // A listener that asks for current state catches up immediately on a request already in
        // flight.
        if (notifyCurrent && this.pendingRequest != null) {
            listener.onAlertConfirmationRequested(this.pendingRequest);
        }

    }

    private static Alert createFakeAlert(Poi it, Action<AlertModelOld> configure) {
        AlertModelOld alertModel = new AlertModelOld();
        alertModel.setCountryCode("FR");
        alertModel.setCurrentSpeed(30);
        alertModel.setPoiType(it);
        alertModel.setAtEnd(true);
        // Both ids are derived from the POI id. The zone id is numeric addition and the unique id
        // is string concatenation, so a POI id of 5 gives zone 121217 and unique id "1212125".
        alertModel.setPoiZoneId(121212 + it.getId());
        alertModel.setProgress(30);
        alertModel.setUniqueId("121212" + it.getId());
        alertModel.setDistanceToEnd(8000.0);
        alertModel.setDistanceToEndDisplayed("8000");
        alertModel.setDistanceToEndUnitDisplayed("m");
        alertModel.setConfirmationCount(112);
        alertModel.setLastConfirmationMin(5);
        alertModel.setRemainingTimeInJamSecond(45);
        alertModel.setCurrentAverageSpeed(112.0);
        alertModel.setCurrentRecommendedAverageSpeed(00.0);
        // The optional action runs after the defaults, so it can override any of them.
        if (configure != null) {
            configure.execute(alertModel);
        }

        // Each alert's wrapper registers its own broadcast receiver with the shared
        // CustomLocalBroadcastManager instance.
        AlertModelWrapper wrapper = new AlertModelWrapper(alertModel, CustomLocalBroadcastManager.getInstance());
        return new FakeAlert(wrapper);
    }

    @Override
    public final void removeAlertListener(AlertingService$AlertingServiceAlertListener listener) {
        this.alertListeners.remove(listener);
    }

    @Override
    public final int getAlertCount() {
        return this.alertCount;
    }

    @Override
    public final void removeAlertConfirmationListener(AlertingService$AlertingServiceAlertConfirmationListener listener) {
        this.confirmationListeners.remove(listener);
        if (this.confirmationListeners.isEmpty() && this.confirmationTimer != null) {
            this.confirmationTimer.cancel();
            this.confirmationTimer.purge();
        }

    }

    @Override
    public final void answerAlertConfirmation(AlertConfirmationRequest request, AlertingService$AlertConfirmationAnswer answer) {
        new StringBuilder("Confirming alert : ").append(request.getAlertType()).append(" / ").append(answer);
        // Matched by reference, so an answer for any other request is ignored. Clearing the field
        // after the loop turns a second answer for the same request into a no-op.
        if (this.pendingRequest == request) {
            Iterator iterator = this.confirmationListeners.iterator();

            while(iterator.hasNext()) {
                AlertingService$AlertingServiceAlertConfirmationListener listener = (AlertingService$AlertingServiceAlertConfirmationListener)iterator.next();
                listener.onAlertConfirmationAnswered(this.pendingRequest);
            }

            this.pendingRequest = null;
        }

    }

    @Override
    public final void onAlertConfirmationTimeout(AlertConfirmationRequest request) {
        new StringBuilder("Alert timeout : ").append(request.getAlertType());
        // Uses the same matching as answerAlertConfirmation, but listeners are told the request
        // was cancelled.
        if (this.pendingRequest == request) {
            Iterator iterator = this.confirmationListeners.iterator();

            while(iterator.hasNext()) {
                AlertingService$AlertingServiceAlertConfirmationListener listener = (AlertingService$AlertingServiceAlertConfirmationListener)iterator.next();
                AlertingService$AlertConfirmationCancelReason reason = AlertingService$AlertConfirmationCancelReason.ANSWER_TIMEOUT;
                listener.onAlertConfirmationCancelled(this.pendingRequest);
            }

            this.pendingRequest = null;
        }

    }

    @Override
    public final Duration getConfirmationDuration() {
        // Five seconds, the same span FakeAlertConfirmationRequest uses for its expiration date.
        return Duration.ofSeconds(5L);
    }

    /**
     * Static and package-visible, taking the service explicitly. The count changes before the
     * listeners are called, so any listener that queries getAlertCount sees the new value.
     */
    static void notifyAlertAdded(FakeAlertingService service, Alert alert) {
        service.alertCount++;
        for (AlertingService$AlertingServiceAlertListener listener : service.alertListeners) {
            listener.onAlertAdded(alert);
        }
    }

    static void notifyAlertRemoved(FakeAlertingService service, Alert alert) {
        service.alertCount--;
        for (AlertingService$AlertingServiceAlertListener listener : service.alertListeners) {
            listener.onAlertRemoved(alert);
        }
    }
}
