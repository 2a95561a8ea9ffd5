package com.fenlerix.android.service.alerting;

import android.content.Context;

import com.fenlerix.libraries.alerting.AlertConfirmationEventListener;
import com.fenlerix.libraries.alerting.AlertEventFilter;
import com.fenlerix.libraries.alerting.AlertEventListener;
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface;
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback;
import com.fenlerix.libraries.alerting.AroundAlertEventListener;
import com.fenlerix.libraries.alerting.CompatibilityInterface;
import com.fenlerix.libraries.alerting.listener.AuthRequestListener;
import com.fenlerix.libraries.alerting.model.AlertFilter;
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel;
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent;
import com.fenlerix.libraries.alerting.model.FcdModel;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;
import com.fenlerix.libraries.geocontent.model.LocationModel;
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel;

import java.util.List;

/**
 * Service giving the application access to the alerting library.
 */
public interface AlertingService {

    /**
     * Initializes alert library service with authentication configuration.
     * @param context used application context
     * @param configurationModel object containing alerting lib configuration
     * @param authRequestListener listener to be notified for authentication result
     */
    void initialize(Context context, AlertingConfigurationModel configurationModel, AuthRequestListener authRequestListener);

    /**
     * sets compatibility layer for alerting service
     * @param compatibility implementation of compatibility interface
     */
    void setCompatibility(CompatibilityInterface compatibility);

    /**
     * Starts alerting service
     */
    void start();

    /**
     * Stops alerting service
     */
    void stop();

    /**
     * Changes alert event listener with a new one
     *
     * @param alertEventListener Listener to alert events
     */
    void setAlertEventListener(AlertEventListener alertEventListener);

    /**
     * Updates current position of the device.
     *
     * @param location Position of device
     */
    void updateLocation(LocationModel location);

    /**
     * Updates current raw position of the device.
     *
     * @param location Position of device
     */
    void updateRawLocation(final LocationModel location);

    /**
     * Applies a speed limit correction.
     *
     * @param correctionModel correction model to apply
     */
    boolean applySpeedLimitCorrection(SpeedLimitCorrectionModel correctionModel);

    /**
     * Filters types of relevant alerts for detection
     *
     * @param detectionAlertFilterList List of filters to apply to alerts
     */
    void setDetectionAlertEventFilter(List<? extends AlertFilter> detectionAlertFilterList);


    /**
     * Request a list of alert events from provided route geocoordinates
     * Callback will be called when request is done.
     */
    void getAlertEventsFromRoute(List<? extends GeoCoordinateModel> routePolyline, AlertEventFilter alertEventFilter, AlertEventsFromRouteCallback alertEventsFromRouteCallback);

    /**
     * Enables or disables an alerting version
     */
    void setVersionEnabled(AlertingVersion id, boolean enable);

    /**
     * Enables or disables an alerting feature for a version
     */
    void setFeatureEnabled(AlertingVersion version, AlertingFeature feature, boolean enable);

    /**
     * Send fcds to server for fcd collection
     */
    void sendFcds(List<? extends FcdModel> fcdModels);

    /**
     * Adds a listener for alert events around the device
     */
    void addAroundAlertEventListener(AroundAlertEventListener listener, AlertEventFilter alertFilter);
    /**
     * Removes a listener for alert events around the device
     */
    void removeAroundAlertEventListener(AroundAlertEventListener listener);
    /**
     * Send start and stop declaration position for Alert declaration by users
     * @param declarationPositionStart position of the starting declaration
     * @param declarationPositionStop position of the stopping declaration
     */
    DeclarableUserEvent declareUserEventBegin(LocationModel declarationPositionStart, LocationModel declarationPositionStop);

    /**
     * Used to get notified when alert confirmation is available.
     * @param alertConfirmationEventListener listener to notify
     */
    void setAlertConfirmationEventListener(AlertConfirmationEventListener alertConfirmationEventListener);

    /**
     * Used to change method used to compare alert priorities.
     * @param alertEventPriorityComparator new comparator.
     */
    void setAlertEventsPriorityComparator(AlertEventPriorityComparatorInterface alertEventPriorityComparator);

    /**
     * Register listener for all the alert events released by the AlertingService.
     *
     * @param alertEventListener client to receive events.
     */
    void setAllAlertEventListener(AlertEventListener alertEventListener);
}
