/*
 * Declares the app's entry point to the alerting library. Callers register separate listeners for
 * database alerts, live alerts and around alerts, the last paired with an AroundAlertFilter. Route
 * alerts are requested for a list of coordinates and come back through a callback, since the
 * method returns nothing. sendFcds hands a list of FcdModel records over, and the setters install
 * an alert event listener and a priority comparator.
 */
package com.fenlerix.android.app;

import com.fenlerix.android.service.alerting.around.AroundAlertFilter;
import com.fenlerix.libraries.alerting.AlertEventListener;
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface;
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback;
import com.fenlerix.libraries.alerting.AroundAlertEventListener;
import com.fenlerix.libraries.alerting.model.FcdModel;
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;
import com.fenlerix.library.common.listener.alert.AlertLiveListener;

import java.util.List;

public interface LibAlertingService {
    void addDatabaseListener(AlertDatabaseListener listener);

    void removeDatabaseListener(AlertDatabaseListener listener);

    void addLiveListener(AlertLiveListener listener);

    void addAroundListener(AroundAlertEventListener aroundAlertEventListener, AroundAlertFilter aroundAlertFilter);

    void removeAroundListener(AroundAlertEventListener aroundAlertEventListener);

    void getAlertEventsFromRoute(List<GeoCoordinateModel> route, AlertEventsFromRouteCallback alertEventsFromRouteCallback);

    void sendFcds(List<FcdModel> fcds);

    void setAlertEventListener(AlertEventListener listener);

    void setAlertEventsPriorityComparator(AlertEventPriorityComparatorInterface comparator);
}
