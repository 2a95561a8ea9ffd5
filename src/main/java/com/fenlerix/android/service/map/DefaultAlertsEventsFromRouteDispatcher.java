/*
 * Fetches alert events along a route from the alerting library and returns them, wrapped, to the
 * caller's callback. dispatchRouteAlertEvents converts each coordinate with
 * DatabaseListenerAction.INSTANCE and passes this object as the library callback. result then
 * wraps each AlertEventModel in an AroundAlertEventWrapper and forwards the list to the stored
 * callback.
 */
package com.fenlerix.android.service.map;

import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.android.icoyote.services.alerting.AroundAlertEventWrapper;
import com.fenlerix.coyote.services.valrilin.AlertsEventsFromRouteDispatcher;
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback;
import com.fenlerix.libraries.alerting.model.AlertEventModel;
import com.rennorex.location.LatLon;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import converters.DatabaseListenerAction;

public class DefaultAlertsEventsFromRouteDispatcher implements AlertsEventsFromRouteDispatcher<LatLon>, AlertEventsFromRouteCallback {

    private final LibAlertingService alertingService;
    /**
     * Holds only the latest caller's callback, so if a second dispatch starts before the first
     * result arrives, that result goes to the newer callback.
     */
    private AlertsEventsFromRouteCallback callback;

    public DefaultAlertsEventsFromRouteDispatcher(LibAlertingService alertingService) {
        this.alertingService = alertingService;
    }

    @Override
    public void dispatchRouteAlertEvents(List<LatLon> coordinates, AlertsEventsFromRouteCallback callback) {
        this.callback = callback;
        alertingService.getAlertEventsFromRoute(StreamSupport.stream(coordinates).map(DatabaseListenerAction.INSTANCE).collect(Collectors.toList()), this);
    }

    @Override
    public void result(List<AlertEventModel> alertEventModels) {
        List alertEventModelsResult = StreamSupport.stream(alertEventModels).map(AroundAlertEventWrapper::new).collect(Collectors.toList());
        callback.onAlertEventsReceived(alertEventModelsResult);
    }
}
