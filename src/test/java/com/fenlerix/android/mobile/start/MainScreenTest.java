package com.fenlerix.android.mobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.service.alerting.AlertingService;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.libraries.alerting.impl.ApiAlerting;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainScreenBinding;
import app.map.core.MapLifecycleOwner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import map2.MapController;

/**
 * Job 3, the main screen: in the started app (the launcher's startup sequence run, the engine's service it asks for
 * started as Android would), MobileMainActivity opens on the map page, a new user's first page; the map follows the
 * device's positions, a tactile declaration begins at the current one (job 7); its back key asks whether to quit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private ActivityController<ICoyoteStartupActivity> startup;
    private ActivityController<MobileMainActivity> mainScreen;

    @After
    public void stop() {
        startup.destroy(); // else AppCompat keeps it, and a later app's day/night change recreates it there
        mainScreen.destroy();
        services.forEach(ServiceController::destroy); // else the engine's traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void mainScreenOpensOnTheMapPageThatFollowsTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start()) {
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's sticky network state
            startup = Robolectric.buildActivity(ICoyoteStartupActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            for (long end = System.currentTimeMillis() + 20_000; shadowOf(app).peekNextStartedActivity() == null
                    && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the startup sequence runs to the onboarding
            }
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                services.add(Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1));
            }
            ((MobileApplication) app).startValriLin(); // as the engine's state machine does on reaching COYOTE_SERVICE

            MobileMainActivity main = (mainScreen = Robolectric.buildActivity(MobileMainActivity.class).setup()).get();
            shadowOf(Looper.getMainLooper()).idle();

            View map = main.findViewById(R.id.page_container).findViewById(R.id.mapview);
            assertTrue(map instanceof CoyoteMapView);
            assertEquals(View.VISIBLE, map.getVisibility());
            assertTrue(map.isShown());

            // Two positions of the device (Android's location manager): the map's centre follows each, as the camera
            // follows the vehicle. The app hands the map it renders to the map's lifecycle callbacks.
            MapController[] rendered = new MapController[1];
            KoinJavaComponent.get(MapLifecycleOwner.class).addCallback(new MapLifecycleOwner.MapLifecycleCallback() {
                @Override
                public void onMapCreated(MapController controller) {
                    rendered[0] = controller;
                }

                @Override
                public void onMapDestroyed() {
                }
            });
            for (double[] place : new double[][] {{45.764, 4.8357}, {43.2965, 5.3698}}) { // Lyon, then Marseille
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second apart at least, as the app asks
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(place[0]);
                fix.setLongitude(place[1]);
                fix.setAccuracy(5f);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                for (long end = System.currentTimeMillis() + 5_000; rendered[0].getCenterPosition().getLatitude() != place[0]
                        && System.currentTimeMillis() < end; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the position goes through the app's threads
                }
                assertEquals(place[0], rendered[0].getCenterPosition().getLatitude(), 1e-9);
                assertEquals(place[1], rendered[0].getCenterPosition().getLongitude(), 1e-9);
            }

            main.onBackPressed(); // no panel is open: the app asks whether to quit, in an overlay on the screen
            shadowOf(Looper.getMainLooper()).idle();
            List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
            assertTrue(shows(overlays.get(overlays.size() - 1), main.getString(R.string.shutdown_application_question)));

            // A tactile declaration (the declaration button) begins at the device's position, at the alerting engine.
            ((MainScreenBinding) DataBindingUtil.findBinding(main.findViewById(R.id.page_container))).menuButton.performClick();
            Object alerting = KoinJavaComponent.get(AlertingService.class);
            Field library = alerting.getClass().getDeclaredField("alertingApi");
            Field starts = ApiAlerting.class.getDeclaredField("declarationStarts"); // what the alerting engine stand-in was sent
            library.setAccessible(true);
            starts.setAccessible(true);
            List<?> declarations = (List<?>) starts.get(library.get(alerting));
            assertEquals(1, declarations.size());
            assertEquals(43.2965, ((LocationModel) declarations.get(0)).getLatitude(), 1e-9);
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        }
    }

    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown();
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
