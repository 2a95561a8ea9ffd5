package com.fenlerix.android.data.fcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Service;
import android.location.Location;

import app.position.speed.PositionManager;
import app.position.speed.PositionService;

import com.fenlerix.android.data.common.AppConfigurationDocument;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.service.alerting.AlertingService;
import com.fenlerix.coyote.positioning.model.AndroidLocationDynamicMapPosition;
import com.fenlerix.libraries.alerting.impl.ApiAlerting;
import com.fenlerix.libraries.alerting.model.FcdModel;
import com.google.gson.Gson;

import configuration.ConfigurationProvider;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Floating-car data: the FCD controller the app builds with the engine starts the FCD library on the app
 * configuration; each device fix then goes out once as floating-car data to the alerting library, with its own time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class FcdTest {

    private ServiceController<? extends Service> engine;

    @After
    public void stop() {
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachFixGoesOutOnceAsFloatingCarData() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
        // The remote profile database (native, absent here) would publish this document.
        Object configurations = KoinJavaComponent.get(ConfigurationProvider.class);
        Field subject = configurations.getClass().getDeclaredField("configSubject");
        subject.setAccessible(true);
        ((BehaviorSubject<AppConfigurationDocument>) subject.get(configurations)).onNext(new Gson().fromJson(
                "{\"app_configuration\":{\"fcd\":{\"batch_update_frequency_ms\":500,\"recording_frequency_ms\":500}}}",
                AppConfigurationDocument.class));
        Thread.sleep(500);

        // Two device fixes five seconds apart, as the location provider hands them to the position service.
        PositionManager positions = (PositionManager) KoinJavaComponent.get(PositionService.class);
        double[][] fixes = {{45.764, 4.8357}, {43.2965, 5.3698}};
        for (int i = 0; i < fixes.length; i++) {
            Location location = new Location("gps");
            location.setLatitude(fixes[i][0]);
            location.setLongitude(fixes[i][1]);
            location.setTime(1700000000000L + 5000L * i);
            PositionManager.applyPosition(positions, new AndroidLocationDynamicMapPosition(location), 3);
            Thread.sleep(5000); // the service publishes its resolved position each second; FCD pairs it with the fix
        }

        Object alerting = KoinJavaComponent.get(AlertingService.class);
        Field library = alerting.getClass().getDeclaredField("alertingApi");
        Field fcds = ApiAlerting.class.getDeclaredField("fcds"); // what the alerting library stand-in was sent
        library.setAccessible(true);
        fcds.setAccessible(true);
        List<FcdModel> sent = (List<FcdModel>) fcds.get(library.get(alerting));
        assertEquals(2, sent.size()); // each fix once, though each second pairs it again
        assertEquals(45.764, sent.get(0).getRawLocation().getLatitude(), 1e-9);
        assertEquals(1700000000000L, sent.get(0).getRawLocation().getTime());
        assertEquals(43.2965, sent.get(1).getRawLocation().getLatitude(), 1e-9);
        assertEquals(1700000005000L, sent.get(1).getRawLocation().getTime());
        assertNull(sent.get(1).getMapMatchedLocation()); // the fixes are not map-matched
    }
}
