package com.fenlerix.navigation.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.app.MobileAppConfigurationDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 11, search: the search screen opens and resumes, and while the contacts permission is not granted it asks
 * for it (the distance check is off).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class SearchScreenTest {

    private ActivityController<SearchActivity> search;

    @After
    public void stop() {
        search.pause().stop().destroy(); // a live screen would be recreated by a later test's app (day/night mode)
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theSearchScreenResumesAndAsksForTheContacts() {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        app.createValriLin(); // the startup sequence starts the engine's service; the host creates it
        Robolectric.buildService(app.getServiceClass(), shadowOf(app).getNextStartedService()).create();
        ((MobileAppConfigurationDelegate) app.getModuleFactory()).initTopBarStateViewModel(); // the main screen, which opens the search, made it

        search = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity screen = search.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Lifecycle.State.RESUMED, screen.getLifecycle().getCurrentState());
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }
}
