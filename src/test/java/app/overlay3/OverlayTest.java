package app.overlay3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.SignedInUser;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.overlay.view.AlertContainerOverlayView;
import com.fenlerix.android.mobile.overlay.view.ICoyoteOverlay;
import com.fenlerix.android.mobile.overlay.view.OpenedAlertOverlayView;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.ProfileDatabaseSyncTest;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.alert.AlertListener;
import com.fenlerix.library.common.model.alert.AlertModel;
import com.here.android.mpa.common.PositioningManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.remotedb.RemoteDbStatusProvider;
import app.remotedb.Startable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Alerts over other apps: in the started app (a user signed in, the profile database synced, the main screen
 * open), with the permission to draw over other apps and the overlay setting on, the overlay controller that the
 * engine's start builds adds the overlay to the window manager when the app goes to the background (its screen
 * stopped); the alerts the engine then raises show in its alert container, and it is removed when the app comes back.
 * It needs the expert mode of the account's unlock profile (a free account gets none) and the permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class OverlayTest {

    private static LoopbackReplicationServer replication;
    private ActivityController<MobileMainActivity> mainScreen;

    /**
     * Before the app, which builds its profile database with the server's address as it starts: the replication
     * server's stand-in holds the app's configuration, the app profiles (which start the alerting library) and the
     * alert profiles of a fixed and a mobile speed camera.
     */
    @BeforeClass
    public static void startReplicationServer() throws Exception {
        ProfileDatabaseSyncTest.forgetDatabases();
        replication = LoopbackReplicationServer.start();
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        System.setProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY, replication.getProfileCredentials());
        replication.put("profil", "app_configuration_icoyote_android", Map.of("app_configuration", Map.of(
                "freemium_blocking", Map.of("feature_enabled", false), "store_review", Map.of())));
        replication.put("profil", "app_profiles_icoyote", Map.of("app_profiles", Map.of("_alerting_v2_enabled", false)));
        List<Map<String, Object>> cameras = List.of(Map.of("_country_codes", List.of(""), "_alert_type", 1, "_alert_stype", 105),
                Map.of("_country_codes", List.of(""), "_alert_type", 0, "_alert_stype", 113));
        replication.put("profil", "alert_profiles_icoyote_default_v3", Map.of("profil_display", cameras,
                "profil_authorization", List.of(Map.of("_country_codes", List.of(""), "_display_settings", true, "_alert_type", 1, "_alert_stype", 105),
                        Map.of("_country_codes", List.of(""), "_display_settings", true, "_alert_type", 0, "_alert_stype", 113))));
    }

    @AfterClass
    public static void stopReplicationServer() throws Exception {
        ProfileDatabaseSyncTest.forgetDatabases();
        replication.close();
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        System.clearProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY);
    }

    @After
    public void stop() {
        mainScreen.destroy(); // else AppCompat keeps it, and a later app's day/night change recreates it there
        PositioningManager.getInstance().stop(); // the map SDK outlives the app in this JVM: the next app sets its own location source
        PositioningManager.getInstance().setDataSource(null);
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theOverlayShowsTheEnginesAlertsWhileTheAppIsInTheBackground() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        KoinJavaComponent.get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings()
                .getEnableOverlay().set(true);
        try (SignedInUser user = new SignedInUser(app)) {
            mainScreen = Robolectric.buildActivity(MobileMainActivity.class).setup();
            RemoteDbStatusProvider profiles = KoinJavaComponent.get(RemoteDbStatusProvider.class);
            ((Startable) profiles).start(); // as the state machine's remote-database step does once signed in
            for (int i = 0; i < 400 && profiles.getState() != RemoteDbState.SYNC_SUCCESS; i++) {
                idle(50);
            }

            toBackground();
            assertEquals(0, overlays(app).size()); // a free account: no expert mode

            toForeground();
            ValriLinAPIImpl.unlock("mModeExpertAvailable", true); // the account's profile, as the server gives a paid one
            toBackground();
            List<ICoyoteOverlay> shown = overlays(app);
            assertEquals(1, shown.size());
            assertTrue(shown.get(0).isAttachedToWindow());

            // Two alerts the engine raises, handed to the listeners the app registered with it: the overlay's alert
            // container shows the first by weight, then the other once the engine stops that one.
            View alerts = find(shown.get(0), AlertContainerOverlayView.class);
            List<AlertListener> listeners = engineListeners(app, "alertListeners");
            for (AlertListener listener : listeners) {
                listener.onAlertStarted(alert("camera-1", 1, 208)); // a fixed speed camera
                listener.onAlertStarted(alert("mobile-1", 2, 108)); // a mobile speed camera
            }
            idle(2000);
            OpenedAlertOverlayView first = (OpenedAlertOverlayView) find(alerts, OpenedAlertOverlayView.class);
            assertTrue(first.isShown());
            for (AlertListener listener : listeners) {
                listener.onAlertStopped(first.getAlertId().equals("camera-1") ? alert("camera-1", 1, 208) : alert("mobile-1", 2, 108));
            }
            idle(2000);
            OpenedAlertOverlayView second = (OpenedAlertOverlayView) find(alerts, OpenedAlertOverlayView.class);
            assertTrue(second.isShown());
            assertEquals(Set.of("camera-1", "mobile-1"), Set.of(first.getAlertId(), second.getAlertId()));

            toForeground();
            assertEquals(0, overlays(app).size());

            ShadowSettings.setCanDrawOverlays(false);
            toBackground();
            assertEquals(0, overlays(app).size());
        }
    }

    private void toBackground() throws InterruptedException {
        mainScreen.pause().stop();
        idle(1500); // the app hears of the move half a second later, on a background thread
    }

    private void toForeground() throws InterruptedException {
        mainScreen.restart().resume(); // restart starts it again, as Android does
        idle(1500);
    }

    /** Lets the app's threads and the main looper run. */
    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** An alert the engine raises: a zone 300 m ahead of that type, limited to 50 km/h. */
    private static AlertModel alert(String id, int zone, int poiType) {
        return new AlertModel(id, zone, poiType, 50, 0, 300, "300", "m", 3, 10, false, false, 50, 0, 10, 0, -1, 1, false, false, "FR", 0, 0, 0);
    }

    /** The listeners the app registered with the engine stand-in under its engine, in one of its lists. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> engineListeners(MobileApplication app, String list) throws Exception {
        Field engine = app.getValriLin().getClass().getDeclaredField("valriLin");
        engine.setAccessible(true);
        Field listeners = ValriLinAPIImpl.class.getDeclaredField(list);
        listeners.setAccessible(true);
        return (List<T>) listeners.get(engine.get(app.getValriLin()));
    }

    private static List<ICoyoteOverlay> overlays(Context app) {
        List<ICoyoteOverlay> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof ICoyoteOverlay) {
                overlays.add((ICoyoteOverlay) view);
            }
        }
        return overlays;
    }

    private static View find(View view, Class<? extends View> type) {
        View found = type.isInstance(view) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
