/*
 * Feeds engine events straight into the alert database listener and checks their effects. The
 * effects land on a real country server service, the local broadcast manager, a tracking fake and
 * a recording engine proxy. Each test gets fresh collaborators from the field initialisers, except
 * the broadcast manager, which comes from getInstance on the test application.
 */
package com.fenlerix.android.data.alerting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.android.app.intent.DatabaseLoadedIntent;
import com.fenlerix.coyote.model.tracking.TrackEvent;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.countryserverupdate.DefaultCountryServerUpdateService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.library.common.model.alert.AlertDatabaseError;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;
import com.fenlerix.library.common.model.alert.AlertDatabaseUpdateModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine's alert database events: an activated database sets the country server (country and
 * service level) and is broadcast; a server update with new alerts is offered to the user; a
 * storage error is tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class CoyoteAlertDatabaseListenerTest {

    private final CustomLocalBroadcastManager broadcasts =
            CustomLocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
    private final CountryServerUpdateService countryServer = new DefaultCountryServerUpdateService();
    /**
     * Names of the engine methods the listener calls, in order; the proxy returns null for all of
     * them.
     */
    private final List<String> engineCalls = new ArrayList<>();
    private final List<TrackEvent> tracked = new ArrayList<>();
    private final CoyoteAlertDatabaseListener listener = new CoyoteAlertDatabaseListener(
            countryServer,
            (LibAlertingService) Proxy.newProxyInstance(LibAlertingService.class.getClassLoader(),
                    new Class<?>[]{LibAlertingService.class}, (proxy, method, args) -> {
                        engineCalls.add(method.getName());
                        return null;
                    }),
            new TrackingService() {
                @Override
                public void track(TrackEvent event) {
                    tracked.add(event);
                }

                @Override
                public void addProperty(com.fenlerix.coyote.model.tracking.TrackProperty property) {
                }
            });

    private static AlertDatabaseModel database(String country, int serviceLevel) {
        // Only the country and the service level vary; the other numbers are fixed and never
        // checked.
        return new AlertDatabaseModel(country, 1, 1, 10, 10, serviceLevel, 1, 1);
    }

    @Test
    public void anActivatedDatabaseSetsTheCountryServerAndIsBroadcast() {
        List<CountryServerUpdateService.ServiceLevel> levels = new ArrayList<>();
        countryServer.addListener((country, level) -> levels.add(level));
        AlertDatabaseModel france = database("FR", 2);

        listener.onAlertDatabaseActivated(france);

        assertEquals("FR", countryServer.getCountryCode());
        // Service level 2 maps to RADARS, and the listener registered above also receives it as
        // the latest change.
        assertEquals(CountryServerUpdateService.ServiceLevel.RADARS, countryServer.getServiceLevel());
        assertEquals(CountryServerUpdateService.ServiceLevel.RADARS, levels.get(levels.size() - 1));
        // The intent is broadcast sticky, so it can be read back afterwards by the intent class's
        // simple name, and it carries the same model instance.
        DatabaseLoadedIntent loaded = (DatabaseLoadedIntent)
                broadcasts.getStickyIntent(DatabaseLoadedIntent.class.getSimpleName());
        assertSame(france, loaded.getModel());
    }

    @Test
    public void onlyAServerUpdateWithNewAlertsIsOfferedToTheUser() {
        TestObserver<AlertUpdateDisplay> updates = listener.getUpdates().test();

        // Only the last of the three updates reaches the stream. One with a zero first count and
        // one with its flag set are both dropped, and the offer carries the country and the count
        // 3.
        listener.onAlertDatabaseUpdated(database("DE", 1), new AlertDatabaseUpdateModel(0, 4, false));
        listener.onAlertDatabaseUpdated(database("DE", 1), new AlertDatabaseUpdateModel(3, 0, true));
        listener.onAlertDatabaseUpdated(database("DE", 1), new AlertDatabaseUpdateModel(3, 0, false));

        updates.assertValues(new AlertUpdateDisplay("DE", 3));
        // An update does not move the country server.
        assertEquals("", countryServer.getCountryCode());
    }

    @Test
    public void aStorageErrorIsTrackedWithItsCause() {
        // ALERT_DB_OK is not an error and tracks nothing.
        listener.onAlertDatabaseError(AlertDatabaseError.ALERT_DB_OK);
        listener.onAlertDatabaseError(AlertDatabaseError.ALERT_DB_ERROR_RECOVERY_RETRY_1);

        assertEquals(1, tracked.size());
        assertEquals("alertv1_storage_error", tracked.get(0).getName());
        // One event per real error, named alertv1_storage_error, with the cause in its type
        // attribute.
        assertEquals("recovery_retry_1", tracked.get(0).getAttributes().get("type"));
    }

    @Test
    public void theListenerFollowsTheEngineBetweenStartAndStop() {
        listener.start();
        listener.stop();

        // start() registers the listener with the engine and stop() removes it, once each and in
        // that order.
        assertEquals(List.of("addDatabaseListener", "removeDatabaseListener"), engineCalls);
    }
}
