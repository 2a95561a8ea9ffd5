/*
 * Sends one alert start into AlertEventTracker through a proxy AlertingApi and checks that it
 * reaches the entered stream and not the update stream.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceArea;
import app.core.AlertingApi;
import app.measure.TimePoint;
import com.fenlerix.libraries.alerting.AlertEventListener;
import com.fenlerix.libraries.alerting.model.AlertEventModel;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Proxy;
import java.util.Date;
import org.junit.Test;

public class AlertEventTrackerTest {

    @Test
    public void aStartedAlertIsEntered() {
        AlertEventListener[] listener = new AlertEventListener[1];
        // The proxy keeps the listener the tracker registers through setAllAlertEventListener in
        // listener[0] and returns null for every other call.
        AlertingApi api = (AlertingApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AlertingApi.class},
                (proxy, method, args) -> method.getName().equals("setAllAlertEventListener") ? listener[0] = (AlertEventListener) args[0] : null);
        // The clock always answers TimePoint.EPOCH.
        AlertEventTracker tracker = new AlertEventTracker(api, () -> TimePoint.EPOCH);
        TestObserver<VigilanceArea> entered = tracker.observeEntered().test();
        TestObserver<VigilanceArea> updates = tracker.observeUpdates().test();

        // Calls the captured listener directly, as the alerting API would call it when an alert
        // starts.
        listener[0].onAlertStarted(new AlertEventModel("a", 1, 0, 0, new Date(0), 50, 0, 0, 0, 0,
                AlertEventModel.VigilanceState.VIGILANCE_STATE_NONE, 0, 0, 0, null));

        entered.assertValueCount(1);
        updates.assertNoValues();
    }
}
