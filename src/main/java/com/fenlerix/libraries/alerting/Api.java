/*
 * Declares the entry point of the alerting library. A caller starts it with a configuration, an
 * auth listener and optional server overrides, then switches alerting versions and their features
 * on, feeds it locations, and registers listeners, filters and a priority comparator. It also
 * takes the driver's declarations, floating car data and speed-limit corrections. Most calls
 * report an Error value instead of throwing; createRangeProvider and declareUserEventBegin return
 * objects through which later results and commits pass.
 */
package com.fenlerix.libraries.alerting;

import android.content.Context;

import com.fenlerix.libraries.alerting.listener.AuthRequestListener;
import com.fenlerix.libraries.alerting.listener.FetchCellContentRequestListener;
import com.fenlerix.libraries.alerting.model.AlertFilter;
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel;
import com.fenlerix.libraries.alerting.model.AlertingUrlOverload;
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent;
import com.fenlerix.libraries.alerting.model.FcdModel;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel;
import com.fenlerix.libraries.authentication.LogSeverity;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import java.util.List;

/**
 * The alerting library: it follows the driver's locations, raises the alerts on the road and
 * around, asks for their confirmation, and takes the driver's declarations and floating car data.
 */
public interface Api {

    /**
     * Of the two start overloads, only this one takes a FetchCellContentRequestListener, through
     * which map cell contents are requested and handed back via a FetchCellContentEmitter.
     */
    Error start(Context context, AlertingConfigurationModel configuration, AuthRequestListener authRequestListener,
                FetchCellContentRequestListener cellContentRequestListener, AlertingUrlOverload urlOverload);

    /**
     * Overload without a FetchCellContentRequestListener.
     */
    Error start(Context context, AlertingConfigurationModel configuration, AuthRequestListener authRequestListener,
                AlertingUrlOverload urlOverload);

    Error stop();

    void setMaxSeverity(LogSeverity severity);

    Error enableAlerting(AlertingVersion version, boolean enabled);

    /**
     * Features are set per AlertingVersion, so CONFIRMATION, for example, is switched separately
     * for ALERTING_V1 and ALERTING_V2.
     */
    Error enableAlertingFeature(AlertingVersion version, AlertingFeature feature, boolean enabled);

    /**
     * count is how many alerts are shown at once; when more are running, the comparator given to
     * setAlertEventsPriorityComparator decides their order.
     */
    Error setSimultaneousAlert(int count);

    Error setCompatibilityInterface(CompatibilityInterface compatibilityInterface);

    Error updateLocation(LocationModel location);

    Error updateRawLocation(LocationModel location);

    Error setAlertEventListener(AlertEventListener listener);

    Error setAllAlertEventListener(AlertEventListener listener);

    Error setAlertEventsPriorityComparator(AlertEventPriorityComparatorInterface comparator);

    Error setAlertConfirmationEventListener(AlertConfirmationEventListener listener);

    Error setDetectionAlertEventFilter(List<AlertFilter> filters);

    /**
     * The returned provider takes AroundAlertEventListener instances, which are told of alerts
     * entering, leaving or changing within filter.range_meters() of the driver.
     */
    AlertRangeProvider createRangeProvider(AlertEventFilter filter);

    /**
     * The alerts come back through callback, not through the return value, which carries only the
     * Error code.
     */
    Error getAlertEventsFromRoute(List<GeoCoordinateModel> track, AlertEventFilter filter, AlertEventsFromRouteCallback callback);

    /**
     * Begins a declaration at both the raw and the map-matched position; the returned
     * DeclarableUserEvent is then committed with UserEventParameters or cancelled.
     */
    DeclarableUserEvent declareUserEventBegin(LocationModel location, LocationModel mapMatchedLocation);

    Error sendFcds(List<FcdModel> fcds);

    Error sendSpeedLimitCorrections(List<SpeedLimitCorrectionModel> corrections);
}
