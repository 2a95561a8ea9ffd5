package com.fenlerix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.fenlerix.android.mobile.MobileApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The engine service's end: the application hears of it (network monitor stopped, its resources cleaned)
 * without an error, and the engine is gone until the next start creates it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class EngineServiceEndTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theEnginesEndIsHeardWithoutError() {
        List<Throwable> errors = new ArrayList<>();
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        app.createValriLin();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> errors.add(error));
        ServiceController<? extends Service> engine = Robolectric.buildService(app.getServiceClass(), shadowOf(app).getNextStartedService()).create();
        app.startValriLin(); // the startup sequence's last step
        engine.destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), errors);
        assertNull(app.getValriLin()); // the next start creates the engine afresh
    }
}
