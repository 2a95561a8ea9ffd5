package com.fenlerix.android.mobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.NightModeIntent;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.service.alerting.AlertingService;
import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.android.service.remoteDb.RemoteDbProvider;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.android.view.alert.AlertContainer;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.library.common.listener.AlertConfirmationListener;
import com.fenlerix.library.common.listener.alert.AlertListener;
import com.fenlerix.library.common.model.alert.AlertModel;
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.model.SpeedLimitSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.positioning.model.AndroidLocationDynamicMapPosition;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.location.LocationListener;
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitListener;
import com.fenlerix.library.common.model.speedLimit.SpeedLimitModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;
import com.fenlerix.library.common.listener.forecast.ForecastRoadAlertListener;
import com.fenlerix.library.common.listener.scouts.ScoutDataListener;
import com.fenlerix.library.common.model.forecast.ForecastRoadAlertModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;
import com.fenlerix.libraries.alerting.impl.ApiAlerting;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import app.databinding.AlertConfirmationBinding;
import app.databinding.MainScreenBinding;
import app.forecast.road.ForecastRoadModel;
import app.forecast.road.ForecastRoadSource;
import app.lifecycle3.AttachmentListener;
import app.map.core.MapLifecycleOwner;
import app.position.speed.PositionManager;
import app.position.speed.PositionService;
import app.remotedb.RemoteDbStatusProvider;
import app.remotedb.Startable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

import com.here.android.mpa.common.PositioningManager;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import map2.MapController;

/**
 * The main screen: in the started app (the launcher's startup sequence run, the engine's service it asks for
 * started as Android would), MobileMainActivity opens on the map page, a new user's first page; the map follows the
 * device's positions, a tactile declaration begins at the current one; its back key asks whether to quit. The
 * engine's callbacks reach its pages, handed to the listeners that the app registered with the
 * engine stand-in, as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private ActivityController<ICoyoteStartupActivity> startup;
    private ActivityController<MobileMainActivity> mainScreen;

    private static LoopbackReplicationServer replication;
    private LoopbackAccountServer accounts;
    private final List<String> plays = new CopyOnWriteArrayList<>();

    /**
     * Before the app, which builds its profile database with the server's address as it starts: the replication
     * server's stand-in holds the app's configuration and the alert profiles (a fixed and a mobile speed camera, each
     * with its panel, its start beep and its settings group).
     */
    @BeforeClass
    public static void startReplicationServer() throws Exception {
        forgetEarlierApps();
        Field engines = ValriLinAPIImpl.class.getDeclaredField("CREATED"); // an earlier test's engine left running (AppStart's)
        engines.setAccessible(true);
        ((List<?>) engines.get(null)).clear();
        replication = LoopbackReplicationServer.start();
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        System.setProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY, replication.getProfileCredentials());
        replication.put("profil", "app_configuration_icoyote_android", Map.of("app_configuration", Map.of(
                "freemium_blocking", Map.of("feature_enabled", false), "store_review", Map.of())));
        replication.put("profil", "app_profiles_icoyote", Map.of("app_profiles", Map.of("_alerting_v2_enabled", false)));
        List<Map<String, Object>> cameras = List.of(Map.of("_country_codes", List.of(""), "_alert_type", 1, "_alert_stype", 105),
                Map.of("_country_codes", List.of(""), "_alert_type", 0, "_alert_stype", 113));
        replication.put("profil", "alert_profiles_icoyote_default_v3", Map.of("profil_display", cameras,
                "profil_audio", List.of(Map.of("_country_codes", List.of(""), "_alert_type", 1, "_alert_stype", 105, "_start_beep", "sound_key://24_bipbadnews", "_play_voice_announce", true),
                        Map.of("_country_codes", List.of(""), "_alert_type", 0, "_alert_stype", 113, "_start_beep", "sound_key://21_message", "_play_voice_announce", true)),
                "profil_authorization", List.of(Map.of("_country_codes", List.of(""), "_display_settings", true, "_alert_type", 1, "_alert_stype", 105),
                        Map.of("_country_codes", List.of(""), "_display_settings", true, "_alert_type", 0, "_alert_stype", 113))));
    }

    @AfterClass
    public static void stopReplicationServer() throws Exception {
        forgetEarlierApps();
        replication.close();
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        System.clearProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY);
    }

    /**
     * What a test's app leaves in this JVM's statics, which its process's end would take: the databases of the app's
     * factory, its started alerting library (which the engine stand-ins' alerts and questions reach) and the map SDK's
     * positioning, which keeps the app's location source.
     */
    public static void forgetEarlierApps() throws Exception {
        Field databases = RemoteDBCouchbaseAndroidFactory.class.getDeclaredField("couchbaseDatabases");
        databases.setAccessible(true);
        ((Map<?, ?>) databases.get(null)).clear();
        Field alertingLibraries = ApiAlerting.class.getDeclaredField("STARTED");
        alertingLibraries.setAccessible(true);
        for (Object library : (List<?>) alertingLibraries.get(null)) {
            ((ApiAlerting) library).stop();
        }
        PositioningManager.getInstance().stop();
        PositioningManager.getInstance().setDataSource(null);
    }

    @After
    public void stop() throws Exception {
        forgetEarlierApps(); // the test's app ends here, as its process would
        accounts.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        startup.destroy(); // else AppCompat keeps them, and a later app's day/night change recreates them there
        mainScreen.destroy();
        services.forEach(ServiceController::destroy); // else the engine's traffic timer ticks on into the next test's app
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // AppCompat's start value in a new process
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void mainScreenOpensOnTheMapPageThatFollowsTheDevice() throws Exception {
        MobileMainActivity main = openMainScreen();
        Application app = RuntimeEnvironment.getApplication();

        // A safety tip, picked at the start, shows over the main screen once it has been up two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(IntStream.of(R.string.security_message_alcohol, R.string.security_message_carglass, R.string.security_message_check_tires,
                R.string.security_message_coffee_break, R.string.security_message_daily_routes, R.string.security_message_safety_distance,
                R.string.security_message_seatbelt, R.string.security_message_technical_check)
                .anyMatch(tip -> shows(main.getWindow().getDecorView(), main.getString(tip))));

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

        // A tactile declaration (the declaration button) begins at the device's position, at the alerting engine, once
        // the app's position check has the fix (it hands its raw position on each second).
        settle();
        ((MainScreenBinding) DataBindingUtil.findBinding(main.findViewById(R.id.page_container))).menuButton.performClick();
        Object alerting = KoinJavaComponent.get(AlertingService.class);
        Field library = alerting.getClass().getDeclaredField("alertingApi");
        Field starts = ApiAlerting.class.getDeclaredField("declarationStarts"); // what the alerting engine stand-in was sent
        library.setAccessible(true);
        starts.setAccessible(true);
        List<?> declarations = (List<?>) starts.get(library.get(alerting));
        assertEquals(1, declarations.size());
        assertEquals(43.2965, ((LocationModel) declarations.get(0)).getLatitude(), 1e-9);
    }

    /**
     * The lane assist (the map's realistic junction views) is attached to the main screen while it shows, and
     * detached once it is paused.
     */
    @Test
    public void laneAssistIsAttachedWhileTheMainScreenShows() throws Exception {
        openMainScreen();
        Object laneAssist = KoinJavaComponent.get(AttachmentListener.class);
        Field attached = laneAssist.getClass().getDeclaredField("attached");
        attached.setAccessible(true);
        assertEquals(1, ((Map<?, ?>) attached.get(laneAssist)).size());
        mainScreen.pause();
        assertEquals(0, ((Map<?, ?>) attached.get(laneAssist)).size());
    }

    /**
     * A swipe on the map page's speed panel opens the expert page, which shows a scout zone under a kilometre;
     * the road forecast source that the app builds is handed the engine, and a forecast alert reaches it.
     */
    @Test
    public void expertPageShowsAScoutZoneUnderAKilometreAndTheRoadForecastReachesTheApp() throws Exception {
        MobileMainActivity main = openMainScreen();
        View speedPanel = find(main.findViewById(R.id.page_container), NavSpeedPanel.class);
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 2; step++) { // a quick swipe to the right
            speedPanel.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * step, step == 0 ? MotionEvent.ACTION_DOWN
                    : step == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 10 + 100 * step, 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Object engine = engine();
        ForecastRoadSource roadForecast = KoinJavaComponent.get(ForecastRoadSource.class); // as the road view asks for it

        List<ForecastRoadAlertListener> forecasts = listeners(engine, "forecastRoadAlertListeners");
        for (int i = 0; i < 100 && forecasts.isEmpty(); i++) {
            Thread.sleep(50); // the app hands its listeners to the engine on its background executor
        }
        assertEquals(1, forecasts.size());
        TestObserver<ForecastRoadModel> shown = roadForecast.observeEvents().test();
        forecasts.get(0).onForecastRoadAlertUpdated(List.of(new ForecastRoadAlertModel("jam-1", 2, 3, 5, 4, 1700000000L, 300, 20, 50, 90)));
        shown.awaitCount(1);
        assertEquals("jam-1", shown.values().get(0).getAlerts().get(0).getId());

        Constructor<ScoutZoneModel> zone = ScoutZoneModel.class.getDeclaredConstructor(int.class, int.class, int.class, int.class, int.class);
        zone.setAccessible(true); // the engine builds it
        for (ScoutDataListener listener : this.<ScoutDataListener>listeners(engine, "scoutDataListeners")) {
            listener.on_scout_zone(zone.newInstance(1, 2, 3, 2, 900)); // six scouts within 900 m
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(find(mainScreen.get().findViewById(R.id.page_container), ExpertScoutInfo.class), "0.9 km"));
    }

    /**
     * With a fix, the map's speed limit and the overspeed beep and flash settings on, a speed above the limit
     * starts the overspeed warning (the main screen flashes and the profile's overspeed beep plays) once the unlock
     * profile unlocks the map overspeed beep, and a speed below stops it; for the free profile it stays off.
     */
    @Test
    public void overspeedWarningFollowsTheSpeedForAProfileThatUnlocksIt() throws Exception {
        hearSoundFiles();
        openMainScreen();
        SpeedLimitSettings settings = KoinJavaComponent.get(SettingsRepositories.class).getSpeedLimitSettingsRepository().getSettings();
        settings.getSpeedLimitationOverspeedBeep().set(true); // as the user turns them on
        settings.getSpeedLimitationFlashScreen().set(true);
        ValriLinAPIImpl engine = (ValriLinAPIImpl) engine();
        for (LocationListener listener : this.<LocationListener>listeners(engine, "locationListeners")) {
            listener.onGPSFix();
        }
        for (SpeedLimitListener listener : this.<SpeedLimitListener>listeners(engine, "speedLimitListeners")) {
            listener.on_speed_limit_updated(new SpeedLimitModel(50, 4, "", "FR", false, false)); // the map's limit
        }

        assertFalse(flashesAt(69));
        assertFalse(plays.toString(), plays.contains("5_overspeed.mp3"));
        ValriLinAPIImpl.unlock("mIsMapOverspeedBeepUnlocked", true); // as the profile server gives a paid account
        assertTrue(flashesAt(69));
        assertTrue(plays.toString(), plays.contains("5_overspeed.mp3")); // the app profile's overspeed beep, at once
        assertFalse(flashesAt(40));
        int beeps = Collections.frequency(plays, "5_overspeed.mp3");
        for (int second = 0; second < 25; second++) { // past the beep's 20 s repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertEquals(plays.toString(), beeps, Collections.frequency(plays, "5_overspeed.mp3"));
    }

    /**
     * With the server's alert profiles, two alerts of different types that the engine raises open the main
     * screen's alert panel and play their start beeps.
     */
    @Test
    public void twoAlertsOfTheEngineOpenTheAlertPanel() throws Exception {
        openSignedInMainScreen();
        View panel = find(mainScreen.get().findViewById(R.id.page_container), AlertContainer.class);
        assertFalse(panel.isShown());
        for (AlertListener listener : this.<AlertListener>listeners(engine(), "alertListeners")) {
            listener.onAlertStarted(alert("camera-1", 208)); // a fixed speed camera
            listener.onAlertStarted(alert("mobile-1", 108)); // a mobile speed camera
            listener.onAlertUpdated(alert("camera-1", 208)); // each one's first update as the car comes nearer
            listener.onAlertUpdated(alert("mobile-1", 108));
        }
        settle();
        assertTrue(panel.isShown());
        assertTrue(plays.toString(), plays.containsAll(List.of("24_bipbadnews.mp3", "21_message.mp3"))); // each one's start beep
    }

    /**
     * A confirmation question that the engine asks shows its buttons on the main screen; a touch answers it
     * ("still there"), then a second one ("gone"), and each answer reaches the engine.
     */
    @Test
    public void theEnginesConfirmationQuestionsShowAndATouchAnswersEach() throws Exception {
        openSignedInMainScreen();
        ValriLinAPIImpl engine = (ValriLinAPIImpl) engine();
        ask(engine, "camera-1", 208);
        View question = find(mainScreen.get().getWindow().getDecorView(), MobileAlertConfirmationPanel.class);
        AlertConfirmationBinding buttons = DataBindingUtil.findBinding(question.findViewById(R.id.feeback_container));
        assertTrue(question.isShown() && buttons.iconExtra.isShown() && buttons.iconRight.isShown());
        buttons.iconExtra.performClick(); // still there
        settle();
        ask(engine, "mobile-1", 108);
        buttons.iconRight.performClick(); // gone
        settle();
        assertEquals(List.of("camera-1 0 1", "mobile-1 1 1"), confirmations(engine)); // confirmed, then gone, by touch
    }

    /**
     * Voice confirmation: with the user's vocal confirmation setting on, a confirmation question that shows
     * opens the voice session (the host's speech recogniser listens); an unrecognised phrase is asked again, a "yes"
     * answers the question and the answer reaches the engine.
     */
    @Test
    public void aShownConfirmationQuestionOpensTheVoiceSessionWhereAYesAnswersIt() throws Exception {
        openSignedInMainScreen();
        KoinJavaComponent.get(SettingsRepositories.class).getVoiceAssistantSettingsRepository().getSettings().getFirstFlag().set(true);
        ValriLinAPIImpl engine = (ValriLinAPIImpl) engine();
        ask(engine, "camera-1", 208);
        SpeechRecognizer session = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(session);
        // The app listens again from a computation thread once the main thread has handled the phrase; on a device the
        // main thread ends its handling first (a slow main thread here could lose that race, and the session then ended)
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        say(session, "what was that");
        for (int i = 0; i < 20 && ShadowSpeechRecognizer.getLatestSpeechRecognizer() == session; i++) {
            settle(); // the session listens again from the app's background thread
        }
        SpeechRecognizer again = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotSame(session, again);
        assertEquals(List.of(), confirmations(engine));
        say(again, "yes");
        assertEquals(List.of("camera-1 0 2"), confirmations(engine)); // confirmed, by voice
    }

    /** The host's speech recogniser hears the phrase. */
    private static void say(SpeechRecognizer recognizer, String phrase) throws InterruptedException {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(phrase)));
        shadowOf(recognizer).triggerOnResults(results);
        settle();
    }

    /** The engine asks the driver to confirm an alert zone (a camera of that type), through the app's listener. */
    private void ask(ValriLinAPIImpl engine, String zone, int poiType) throws Exception {
        com.fenlerix.library.common.model.location.LocationModel here = new com.fenlerix.library.common.model.location.LocationModel(48.85, 2.35);
        for (AlertConfirmationListener listener : this.<AlertConfirmationListener>listeners(engine, "alertConfirmationListeners")) {
            listener.onAlertConfirmationStarted(new AlertConfirmationModel(zone, poiType, 0, here, null, here, null, 1700000000, 0));
        }
        settle();
    }

    /** The confirmations committed to the engine stand-in: zone, answer and type. */
    private static List<String> confirmations(ValriLinAPIImpl engine) throws Exception {
        Field field = ValriLinAPIImpl.class.getDeclaredField("alertConfirmations");
        field.setAccessible(true);
        List<String> answers = new ArrayList<>();
        for (Object confirmation : (List<?>) field.get(engine)) {
            AlertConfirmationModel model = (AlertConfirmationModel) confirmation;
            answers.add(model.getZoneId() + " " + model.getAnswer() + " " + model.getConfirmationType());
        }
        return answers;
    }

    /** An alert the engine raises: a zone 300 m ahead of that type, limited to 50 km/h. */
    private static AlertModel alert(String id, int poiType) {
        return new AlertModel(id, 1, poiType, 50, 0, 300, "300", "m", 3, 10, false, false, 50, 0, 10, 0, -1, 1, false, false, "FR", 0, 0, 0);
    }

    /** Lets the app's threads and the main looper run for two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Android's media player knows each sound file of the apk (by its place in it) and plays it for 0.2 s. */
    private void hearSoundFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<Long, String> byPlace = new HashMap<>();
        for (String name : app.getAssets().list("sound")) {
            try (AssetFileDescriptor file = app.getAssets().openFd("sound/" + name)) {
                byPlace.put(file.getStartOffset(), name);
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> byPlace.get(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200, 0);
            byPlace.values().stream().filter(name -> DataSource.toDataSource(name).equals(source))
                    .forEach(name -> info.scheduleEventAtOffset(1, (player, shadow) -> plays.add(name)));
            return info;
        });
    }

    /**
     * The main screen of a user who signed in (an account of the account servers' stand-in), once the remote databases
     * have synced, as the state machine's remote-database step starts them: the alert profiles reach the app.
     */
    private void openSignedInMainScreen() throws Exception {
        hearSoundFiles();
        openMainScreen();
        List<RemoteDbState> profiles = new CopyOnWriteArrayList<>();
        KoinJavaComponent.get(RemoteDbProvider.class).observeState().subscribe(profiles::add); // the profile database
        ((Startable) KoinJavaComponent.get(RemoteDbStatusProvider.class)).start(); // as the state machine's remote-database step
        for (int i = 0; i < 400 && !profiles.contains(RemoteDbState.SYNC_SUCCESS); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        settle();
    }

    /** Drives at the speed for four seconds (the device's fixes) and tells whether the main screen's overspeed flash shows. */
    private boolean flashesAt(int kilometersPerHour) throws Exception {
        PositionManager positions = (PositionManager) KoinJavaComponent.get(PositionService.class);
        for (int second = 0; second < 4; second++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(48.85 + second * 0.0002);
            fix.setLongitude(2.35);
            fix.setSpeed(kilometersPerHour / 3.6f);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            PositionManager.applyPosition(positions, new AndroidLocationDynamicMapPosition(fix), 3); // as the location provider hands it on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1100); // the positions are smoothed, and the speed checked, each second
        }
        shadowOf(Looper.getMainLooper()).idle();
        View flash = mainScreen.get().findViewById(R.id.flash_over_speed);
        return flash.isShown() && flash.getHeight() > 0; // over the screen
    }

    /** The launcher's startup sequence run, the engine's service it asks for started as Android would, the main screen. */
    private MobileMainActivity openMainScreen() throws Exception {
        accounts = LoopbackAccountServer.start();
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
        startup = startFromLauncher(services);
        MobileMainActivity main = (mainScreen = Robolectric.buildActivity(MobileMainActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The app started from its launcher: its startup sequence run to its end, the engine's service it asks for started
     * as Android would (added to the services), the engine started, the night mode turned off; returns the launcher's
     * screen.
     */
    public static ActivityController<ICoyoteStartupActivity> startFromLauncher(List<ServiceController<? extends Service>> services) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's sticky network state
        ActivityController<ICoyoteStartupActivity> startup = Robolectric.buildActivity(ICoyoteStartupActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        for (long end = System.currentTimeMillis() + 20_000; (shadowOf(app).peekNextStartedActivity() == null
                || !((ICoyoteNewApplication) app).getStartupSequenceController().isFinished()) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the startup sequence runs to its end and the onboarding
        }
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1));
        }
        ((MobileApplication) app).startValriLin(); // as the engine's state machine does on reaching COYOTE_SERVICE
        // A driver who turned the night mode off in the settings (as their screen tells the app): at nightfall the app
        // would recreate the screen while the test acts on it.
        KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository().getGeneralSettings().getSettingsNightMode()
                .set(NightMode.DISABLED.getValue());
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new NightModeIntent(NightMode.DISABLED));
        return startup;
    }

    /** The engine stand-in under the app's engine. */
    private static Object engine() throws Exception {
        Object valriLin = ((MobileApplication) RuntimeEnvironment.getApplication()).getValriLin();
        Field library = valriLin.getClass().getDeclaredField("valriLin");
        library.setAccessible(true);
        return library.get(valriLin);
    }

    /** The listeners the app registered with the engine stand-in, in one of its lists. */
    @SuppressWarnings("unchecked")
    private <T> List<T> listeners(Object engine, String list) throws Exception {
        Field listeners = engine.getClass().getDeclaredField(list);
        listeners.setAccessible(true);
        return (List<T>) listeners.get(engine);
    }

    private static View find(View view, Class<? extends View> type) {
        View found = type.isInstance(view) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    public static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown();
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
