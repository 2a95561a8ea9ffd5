package alert.declaration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.overlay.view.ICoyoteOverlay;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.start.MainScreenTest;
import com.fenlerix.android.service.alerting.AlertingService;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.model.feedback.DrasaTroModel;

import app.databinding.BaseFragmentBinding;
import app.databinding.MainScreenBinding;
import app.remotedb.RemoteDbStatusProvider;
import app.remotedb.Startable;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.activityrequest.RequestDispatcher;
import app.drasatro.DrasaTroCatalog;
import app.position.speed.PositionService;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import declaration.AlertDeclaration;
import declaration.AlertDeclaration2;
import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogHost;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Declaring an alert: the declaration service (DrasaTroManager) alone, then in the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class DrasaTroManagerTest {

    private final List<String> heard = new ArrayList<>();
    private boolean positionUsable = true;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.Function<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object answer = answers.apply(method.getName());
            if (answer == null && method.getReturnType().isInstance(proxy)) {
                return proxy;
            }
            if (answer == null && method.getReturnType() == boolean.class) {
                return false;
            }
            return answer;
        });
    }

    private DrasaTroManager manager() {
        DrasaTroListener listener = new DrasaTroListener() {
            @Override
            public void onDeclareBegin(DrasaTroService.DrasaTroType type, LocationModel currentPosition, LocationModel targetPosition) {
                heard.add("begin " + type);
            }

            @Override
            public void onDeclareCommit(AlertDeclaration2 alert, boolean oppositeWay, boolean committed) {
                heard.add("commit oppositeWay=" + oppositeWay);
            }

            @Override
            public void onDeclareCancel() {
                heard.add("cancel");
            }
        };
        Dialog2 dialog = fake(Dialog2.class, name -> null);
        DialogBuilder builder = fake(DialogBuilder.class, name -> name.equals("create") ? dialog : null);
        RequestDispatcher dispatcher = fake(RequestDispatcher.class, name -> {
            heard.add(name);
            return null;
        });
        DrasaTroCatalog catalog = fake(DrasaTroCatalog.class,
                name -> name.equals("observeAlerts") ? Observable.never() : Collections.emptyList());
        PositionService positions = fake(PositionService.class, name -> InvalidDynamicMapPosition.INSTANCE);
        return new DrasaTroManager(listener, fake(CountryServerUpdateService.class, name -> null), new DrasaTroRegistryImpl(),
                dispatcher, fake(DialogHost.class, name -> builder), catalog, () -> positionUsable, positions);
    }

    @Test
    public void aDeclarationBeginsAndIsCommittedBackWithItsDirectionToTheListenersAdded() {
        DrasaTroManager manager = manager();
        manager.declareTypes(List.of(DrasaTroService.DrasaTroType.DEFAULT));
        DrasaTroService.DrasaTroListener panel = new DrasaTroService.DrasaTroListener() { // the declaration panel
            @Override
            public void onDeclarationAdded(AlertDeclaration declaration) {
                heard.add("panel closes");
            }

            @Override
            public void onDeclarationRevoked(AlertDeclaration declaration) {
                heard.add("panel shows");
            }

            @Override
            public void onDeclarationChanged(AlertDeclaration declaration, DrasaTroService.DrasaTroType type) {
                heard.add("panel sent");
            }
        };
        manager.addListener(panel);

        PendingDrasaTro declaration = (PendingDrasaTro) manager.getDeclaration(DrasaTroService.DrasaTroType.DEFAULT);
        declaration.setOppositeWay(true);
        declaration.commit();
        manager.removeListener(panel);
        manager.getDeclaration(DrasaTroService.DrasaTroType.DEFAULT);

        assertEquals(List.of("begin DEFAULT", "panel shows", "commit oppositeWay=true", "panel sent", "begin DEFAULT"), heard);
    }

    @Test
    public void aTypeNotDeclaredOrAnUnusablePositionGivesNoDeclaration() {
        DrasaTroManager manager = manager();
        assertNull(manager.getDeclaration(DrasaTroService.DrasaTroType.VOICE));

        manager.declareTypes(List.of(DrasaTroService.DrasaTroType.DEFAULT, DrasaTroService.DrasaTroType.VOICE));
        positionUsable = false;
        assertNull(manager.getDeclaration(DrasaTroService.DrasaTroType.DEFAULT));
        assertEquals(List.of("enqueueDialog"), heard);

        AlertDeclaration voice = manager.getDeclaration(DrasaTroService.DrasaTroType.VOICE);
        voice.revoke();
        assertTrue(heard.containsAll(List.of("begin VOICE", "cancel")));
    }

    // The started app: the launcher's startup sequence, the engine's service, the profile database synced
    // with the replication stand-in, the main screen; the engine stand-in records what is declared.

    private static LoopbackReplicationServer replication;
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private LoopbackAccountServer accounts;

    /**
     * Before the app, which builds its profile database with the server's address as it starts: the replication
     * stand-in holds the app's configuration, the app profiles (which start the alerting library), and the declaration
     * profile that the account's unlock profile names (declaration_profiles_icoyote_default: a fixed and a mobile speed
     * camera, declarable in France, the app's default country) with the user event types the app reads beside it.
     */
    @BeforeClass
    public static void startReplicationServer() throws Exception {
        MainScreenTest.forgetEarlierApps();
        Field engines = ValriLinAPIImpl.class.getDeclaredField("CREATED"); // an earlier test's engine left running
        engines.setAccessible(true);
        ((List<?>) engines.get(null)).clear();
        replication = LoopbackReplicationServer.start();
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        System.setProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY, replication.getProfileCredentials());
        replication.put("profil", "app_configuration_icoyote_android", Map.of("app_configuration", Map.of(
                "freemium_blocking", Map.of("feature_enabled", false), "store_review", Map.of())));
        replication.put("profil", "app_profiles_icoyote", Map.of("app_profiles", Map.of("_alerting_v2_enabled", false)));
        replication.put("profil", "declaration_profiles_icoyote_default", Map.of("profil_declaration", List.of(
                Map.of("_alert_type", 1, "_alert_stype", 105, "_country_codes", List.of("FR"), "_is_on_user_direction", true,
                        "_is_poi_locked", false, "_pack_level", 0, "_position", 0),
                Map.of("_alert_type", 0, "_alert_stype", 113, "_country_codes", List.of("FR"), "_is_on_user_direction", true,
                        "_is_poi_locked", false, "_pack_level", 0, "_position", 1))));
        for (int type : new int[] {10105, 10113}) {
            replication.put("profil", "declaration_profile_" + type, Map.of("id", type, "declaration_display", List.of(Map.of(
                    "_direction", "MY_WAY", "_labels", Map.of(), "_labels_short", Map.of(), "_icon_url", "", "_weight", 0,
                    "_validation_type", "NONE", "_validation_labels", Map.of(), "_country_codes", List.of("FR")))));
        }
    }

    @AfterClass
    public static void stopReplicationServer() throws Exception {
        MainScreenTest.forgetEarlierApps();
        replication.close();
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        System.clearProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY);
    }

    @After
    public void stopApp() throws Exception {
        if (accounts == null) {
            return; // no app was started
        }
        MainScreenTest.forgetEarlierApps();
        accounts.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        ShadowSettings.setCanDrawOverlays(false);
        screens.forEach(ActivityController::destroy);
        services.forEach(ServiceController::destroy);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * On the main screen: before the device's first fix the declaration button shows the five-second
     * "declaration not possible" error and begins nothing; with a fix it opens the declaration panel on the two
     * declarable types of the server's profile, and a touch on one commits it: the engine stand-in records its type at
     * the device's position.
     */
    @Test
    @Config(application = MobileApplication.class)
    public void aPressBeforeAnyFixIsRefusedAndWithAFixThePanelsTypeReachesTheEngine() throws Exception {
        MobileMainActivity main = openMainScreen();
        View button = ((MainScreenBinding) DataBindingUtil.findBinding(main.findViewById(R.id.page_container))).menuButton;
        int windows = windows().size();
        button.performClick();
        List<View> shown = windows();
        assertEquals(windows + 1, shown.size()); // the error, over the screen
        BaseFragmentBinding error = DataBindingUtil.findBinding(((ViewGroup) shown.get(windows)).getChildAt(0));
        error.executePendingBindings(); // as its first frame does
        assertEquals(List.of(main.getString(R.string.declaration_not_possible), main.getString(R.string.no_network)),
                List.of(error.subtitleView.getText().toString(), error.titleView.getText().toString())); // its title, its text
        idle(1000);
        assertEquals(List.of(), declarationStarts());

        fix(main, 45.764, 4.8357); // Lyon
        button.performClick();
        idle(1000);
        View panel = main.getWindow().getDecorView();
        assertTrue(MainScreenTest.shows(panel, "Fixed speed camera") && MainScreenTest.shows(panel, "Live speed camera"));
        touch(find(panel, "Fixed speed camera"));
        idle(1000);
        assertEquals(List.of("10105 at 45.764,4.8357"), declaredAlerts());
    }

    /**
     * Over other apps: with the app in the background, the overlay's declaration button opens its declaration
     * panel, whose second type declares at the device's position: the engine stand-in records it.
     */
    @Test
    @Config(application = MobileApplication.class)
    public void theOverlaysSecondTypeReachesTheEngineWhileTheAppIsInTheBackground() throws Exception {
        fix(openMainScreen(), 45.764, 4.8357);
        ShadowSettings.setCanDrawOverlays(true);
        KoinJavaComponent.get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings()
                .getEnableOverlay().set(true);
        ValriLinAPIImpl.unlock("mModeExpertAvailable", true); // the account's profile, as the server gives a paid one
        signIn();
        ActivityController<?> main = screens.get(screens.size() - 1);
        main.pause().stop();
        idle(1500); // the app hears of the move half a second later
        ICoyoteOverlay overlay = null;
        for (View view : windows()) {
            overlay = view instanceof ICoyoteOverlay ? (ICoyoteOverlay) view : overlay;
        }
        touch(overlay);
        idle(1000);
        View second = overlay.findViewById(R.id.my_way_alert_2);
        assertTrue(second.isShown());
        second.performClick();
        idle(1000);
        assertEquals(List.of("10113 at 45.764,4.8357"), declaredAlerts());
        main.restart().resume(); // back in front: the overlay goes before the engine's service ends
        idle(1500);
    }

    /**
     * The started app as MainScreenTest starts it (the launcher's startup sequence, the engine's service it asks for,
     * the engine started as its state machine does), its profile database synced, then the main screen.
     */
    private MobileMainActivity openMainScreen() throws Exception {
        accounts = LoopbackAccountServer.start();
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
        ActivityController<ICoyoteStartupActivity> startup = MainScreenTest.startFromLauncher(services);
        screens.add(startup);
        RemoteDbStatusProvider profiles = KoinJavaComponent.get(RemoteDbStatusProvider.class);
        ((Startable) profiles).start(); // as the state machine's remote-database step
        for (int i = 0; i < 400 && profiles.getState() != RemoteDbState.SYNC_SUCCESS; i++) {
            idle(50);
        }
        startup.pause().stop(); // covered by the next screen
        ActivityController<MobileMainActivity> main = Robolectric.buildActivity(MobileMainActivity.class).setup();
        screens.add(main);
        idle(1000);
        return main.get();
    }

    /** A user signs in as the login screen does it, with an account of the account server's stand-in. */
    private void signIn() throws Exception {
        accounts.register("driver@example.org", "s3cret");
        accounts.handOutDatabasePasswords();
        BlockingQueue<Object> status = new ArrayBlockingQueue<>(1);
        new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class))
                .loginWithAccount("driver@example.org", "s3cret", (loginStatus, error, extras) -> status.add(loginStatus));
        for (int i = 0; i < 400 && status.isEmpty(); i++) {
            idle(50);
        }
        assertEquals(LoginService.LoginStatus.LOGGED_IN, status.peek());
    }

    /** The device's fix (Android's location manager), handed on until the app holds a usable position. */
    private static void fix(Context context, double latitude, double longitude) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle(3000); // through the app's threads, smoothed each second
    }

    private static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** Where the alerting library stand-in was asked to begin a declaration. */
    private static List<?> declarationStarts() throws Exception {
        return (List<?>) field(field(KoinJavaComponent.get(AlertingService.class), "alertingApi"), "declarationStarts");
    }

    /** The declarations the engine stand-in recorded: type and position. */
    private static List<String> declaredAlerts() throws Exception {
        Object engine = field(((MobileApplication) RuntimeEnvironment.getApplication()).getValriLin(), "valriLin");
        List<String> declared = new ArrayList<>();
        for (Object alert : (List<?>) field(engine, "declaredAlerts")) {
            DrasaTroModel model = (DrasaTroModel) alert;
            declared.add(model.getType() + " at " + model.getLocation().getLatitude() + "," + model.getLocation().getLongitude());
        }
        return declared;
    }

    /** A finger down and up on the view. */
    private static void touch(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Lets the app's threads and the main looper run. */
    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** The declaration tile (its binding's root) that shows the text. */
    private static View find(View view, String text) {
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? DataBindingUtil.findBinding(view).getRoot() : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
