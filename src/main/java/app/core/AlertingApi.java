/*
 * Declares the alerting operations the app calls. It registers and removes listeners for nearby,
 * database and live alerts, sets filters and a priority comparator for detected alert events, and
 * asks for the alerts along a route given as coordinates. It also sends FCD records, clears alerts
 * and validates a proposed speed-limit correction.
 */
package app.core;

import com.fenlerix.libraries.alerting.AlertEventListener;
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface;
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback;
import com.fenlerix.libraries.alerting.AroundAlertEventListener;
import com.fenlerix.libraries.alerting.model.AlertFilter;
import com.fenlerix.libraries.alerting.model.FcdModel;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;
import com.fenlerix.library.common.listener.alert.AlertLiveListener;
import com.fenlerix.android.service.alerting.around.AroundAlertData;

import java.util.List;

public interface AlertingApi {
    /**
     * The around listener is registered together with the AroundAlertData it applies to, while
     * removeAroundListener takes only the listener.
     */
    void addAroundListener(AroundAlertEventListener listener, AroundAlertData alertData);
    void addDatabaseListener(AlertDatabaseListener listener);
    void addLiveListener(AlertLiveListener listener);
    void clearAlerts();
    /**
     * Results come back through the callback, not a return value, so callers must not expect them
     * before this method returns.
     */
    void getAlertEventsFromRoute(List<GeoCoordinateModel> geoCoords, AlertEventsFromRouteCallback callback);
    void removeAroundListener(AroundAlertEventListener listener);
    void removeDatabaseListener(AlertDatabaseListener listener);
    void sendFcds(List<FcdModel> fcds);
    void setAlertEventListener(AlertEventListener listener);
    void setAlertEventsPriorityComparator(AlertEventPriorityComparatorInterface comparator);
    void setAllAlertEventListener(AlertEventListener listener);
    void setDetectionAlertEventFilter(List<AlertFilter> filters);
    /**
     * The result is a boxed Boolean, so unboxing it directly throws NullPointerException if an
     * implementation returns null.
     */
    Boolean validateSpeedLimitCorrection(SpeedLimitCorrectionModel correction);
}
