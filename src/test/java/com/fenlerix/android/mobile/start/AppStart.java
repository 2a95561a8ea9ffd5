package com.fenlerix.android.mobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.activity.galrerio.playstore.ShadowBillingClientBuilder;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity;
import com.fenlerix.android.mobile.activity.galrerio.RemoteDbSyncActivity;
import com.fenlerix.android.mobile.activity.gdpr.MobileGdprActivity;
import com.fenlerix.android.mobile.activity.login.RegisterActivity;
import com.fenlerix.android.mobile.activity.onboarding.FreemiumStopActivity;
import com.fenlerix.android.mobile.activity.onboarding.OverlayPermissionActivity;
import com.fenlerix.android.mobile.phoneRegistration.AskPhoneNumberActivity;
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.ProfileDatabaseSyncTest;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.library.ValriLinAPIImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import app.remotedb.RemoteDbStatusProvider;
import freemium.FreemiumService;
import statemachine2.StateMachine;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.ForType;
import org.w3c.dom.Element;

/**
 * README's start command (the suite runs it too: build/app/pom.xml names it beside the *Test classes).
 * Runs the app as Android would: the Application the manifest names, its launcher activity, then each
 * activity the app itself starts; prints a line per screen and writes a PNG of each into target/start. The
 * account web services go to their stand-in (stubs/host) on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.EndlessValueAnimator.class)
public class AppStart {

    private static final File OUT = new File("target/start");
    private static final long WAIT_MS = 40_000; // past the profile sync screen's own 30 s timeout
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    /** The screens that opened; a screen the app recreates (night mode) is its controller's new instance. */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();
    /**
     * What a new user does, in turn, on a screen that waits for the user: "label=text" types the text into the field
     * that label names, "label" presses it; a label is a view's text or hint, or the name of a view of the screen's binding.
     */
    private static final Map<String, List<String>> ACTS = Map.of(WelcomeActivity.class.getName(), List.of("Action"),
            RegisterActivity.class.getName(), List.of("Email=new.driver@mail.example", "Password=Road-2026",
                    "progressImage", "Ok"), // the box beside the account conditions (the binding's name for it)
            AskPhoneNumberActivity.class.getName(), List.of("secondaryButton"), // the binding's button that skips the number
            MobileGdprActivity.class.getName(), List.of("Agree to all"),
            FreemiumStopActivity.class.getName(), List.of("actionButton"), // a free account's stop: the binding's button to the offers
            GalreRioActivity.class.getName(), List.of("Subscribe", "No thanks"), // buys the offer (the store answers unpaid), then skips
            OverlayPermissionActivity.class.getName(), List.of("Later"));

    /**
     * An endless animation plays on, as on Android (Robolectric's own shadow ends it after two rounds), except on the
     * main screen and the try-and-buy screen (its offers' shimmer): there Robolectric's frames of an endless animation
     * would never let the main looper idle.
     */
    @Implements(ValueAnimator.class)
    public static class EndlessValueAnimator extends ShadowValueAnimator {
        @RealObject
        private ValueAnimator animator;

        public static boolean endless = true;

        @Implementation
        protected void setRepeatCount(int count) {
            if (endless) {
                reflector(Direct.class, animator).setRepeatCount(count);
            } else {
                super.setRepeatCount(count);
            }
        }

        @ForType(ValueAnimator.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void setRepeatCount(int count);
        }
    }

    /** The same for ObjectAnimator, named apart: else a sandbox shared with earlier tests keeps their shadow for it. */
    @Implements(ObjectAnimator.class)
    public static class EndlessObjectAnimator extends EndlessValueAnimator {
    }

    /** The remote databases' server, started before the app, which builds its profile database as it starts. */
    private static LoopbackReplicationServer replication;

    @BeforeClass
    public static void startReplicationServer() throws Exception {
        ProfileDatabaseSyncTest.forgetDatabases();
        replication = LoopbackReplicationServer.start();
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        System.setProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY, replication.getProfileCredentials());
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
        for (ActivityController<? extends Activity> screen : SCREENS) {
            if (!screen.get().isDestroyed()) {
                screen.destroy(); // as the process's end: else AppCompat keeps it, and a later app's day/night change recreates it there
            }
        }
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void start() throws Exception {
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start()) { // the account servers' stand-in
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            accounts.handOutDatabasePasswords();
            replication.checkCredentials(accounts::getDatabasePassword);
            // What the servers hold: the app's configuration, the new account's unlock profile (a free one), an offer
            // with its subscription, which the store lists.
            replication.put("profil", "app_configuration_icoyote_android", Map.of("app_configuration", Map.of(
                    "freemium_blocking", Map.of("feature_enabled", true), "store_review", Map.of())));
            replication.put("user_profile", "unlocks_1", Map.of("unlock", Map.of("_subscription_info", 0,
                    "_subscription_display", Map.of("association_status", false, "button", 0, "date", 0, "renewable", false))));
            accounts.offer(Map.of("canvas", 1, "title", Map.of("en_US", "Go premium"), "subtitle", Map.of("en_US", "Every alert"),
                            "button", Map.of("action", 0, "value", Map.of("en_US", "No thanks")),
                            "offers_group", List.of(Map.of("id", 0, "title", Map.of("en_US", "Classic")))),
                    Map.of("default_offer", 1, "ABO", List.of(Map.of("reference", "premium_year", "gencode", "g1", "group_id", 0,
                            "position", 1, "article", Map.of("subtitle", Map.of("part_1", "12 months", "part_2", ""),
                                    "button_title", "Subscribe", "button_description", "49,99 a year")))));
            ShadowBillingClientBuilder.reset(); // Robolectric resets no custom shadow, and TryAndBuyTest shares this sandbox
            ShadowBillingClientBuilder.list("premium_year", "49,99");
            List<String> started = new ArrayList<>(), opened = new ArrayList<>();
            run(started, opened);
            System.out.println("START the account stand-in received: " + accounts.getReceived().stream().map(r -> r.split(" ")[0]).toList());
            System.out.println("START the store was asked to sell: " + ShadowBillingClientBuilder.getPurchaseFlows());
            System.out.println("START the profile databases' sync: " + KoinJavaComponent.get(RemoteDbStatusProvider.class).getState());
            System.out.println("START the engine's state machine is in " + KoinJavaComponent.get(StateMachine.class).getState());
            // How far the start gets: the Application's onCreate completes (Robolectric made the app above),
            // the launcher activity opens (set up to resumed) and starts the onboarding's welcome screen, which opens;
            // after its button the app starts the register screen, and after the sign-up there the phone number screen;
            // the offer's purchase reaches the store, which leaves it unpaid; the profile sync ends on its result
            // (with the server's documents, a success); the onboarding ends on the main screen.
            assertEquals(MobileApplication.class, RuntimeEnvironment.getApplication().getClass());
            assertEquals(ICoyoteStartupActivity.class.getName(), opened.get(0));
            assertEquals(WelcomeActivity.class.getName(), started.get(1));
            assertEquals(WelcomeActivity.class.getName(), opened.get(1));
            assertEquals(RegisterActivity.class.getName(), started.get(2)); // the welcome screen's Action: registration
            assertEquals(RegisterActivity.class.getName(), opened.get(2));
            assertEquals(AskPhoneNumberActivity.class.getName(), started.get(3)); // signed up: the phone number next
            assertTrue(opened.contains(GalreRioActivity.class.getName()));
            assertEquals(List.of("premium_year"), ShadowBillingClientBuilder.getPurchaseFlows());
            assertTrue(KoinJavaComponent.get(FreemiumService.class).isFreemium()); // unpaid: the account stays a free one
            assertTrue(opened.contains(RemoteDbSyncActivity.class.getName()));
            assertEquals(RemoteDbState.SYNC_SUCCESS, KoinJavaComponent.get(RemoteDbStatusProvider.class).getState());
            assertEquals(MobileMainActivity.class.getName(), opened.get(opened.size() - 1)); // the onboarding's end: the main screen
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        }
    }

    /** Fills started with each activity the app starts (the launcher first) and opened with those that open. */
    private static void run(List<String> started, List<String> opened) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Properties config = new Properties(); // the build's test config names the app's merged manifest
        config.load(AppStart.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        String named = ((Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0)).getAttribute("android:name");
        System.out.println("START application " + app.getClass().getName());
        if (!app.getClass().getName().equals(named)) {
            stop("the Application", named + (exists(named) ? " is not the application src/test/resources/com/fenlerix/android/mobile/start/robolectric.properties names"
                    : " is not in the build (build/left-out.txt)") + "; Robolectric ran " + app.getClass().getName());
            return;
        }
        String[] asked = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked); // a new user allows what the app asks for
        }
        SERVICES.clear();
        OUT.mkdirs();
        for (File old : OUT.listFiles()) {
            old.delete();
        }
        Intent next = pm.getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> screens = SCREENS;
        screens.clear();
        for (int n = 1; next != null; n++) {
            String name = next.getComponent().getClassName();
            started.add(name);
            ActivityController<? extends Activity> activity;
            EndlessValueAnimator.endless = !name.equals(MobileMainActivity.class.getName()) && !name.equals(GalreRioActivity.class.getName());
            try {
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
            } catch (ClassNotFoundException e) {
                stop(name, "not in the build (build/left-out.txt)");
                return;
            } catch (Throwable t) {
                stop(name, "it failed to open: " + t);
                t.printStackTrace();
                return;
            }
            opened.add(name);
            Intent asks = next;
            next = handBack(app, activity, asks, screens, awaitNextActivity(app));
            View root = activity.get().getWindow().getDecorView();
            File png = new File(OUT, String.format("%02d-%s.png", n, activity.get().getClass().getSimpleName()));
            write(root, png);
            System.out.println("START screen " + name + " shows: " + shows(root) + " -> " + png);
            List<String> acts = next == null ? ACTS.getOrDefault(name, List.of()) : List.of();
            for (int i = 0; i < acts.size() && next == null; i++) {
                String[] act = acts.get(i).split("=", 2);
                root = activity.get().getWindow().getDecorView();
                View view = find(root, act[0]);
                if (view == null) {
                    view = bound(root, act[0]);
                }
                if (view == null || !view.isEnabled()) {
                    stop(name, act[0] + (view == null ? " is not on the screen" : " is disabled"));
                    return;
                }
                try {
                    System.out.println("START " + (act.length == 2 ? "types " + act[1] + " into " : "presses ") + act[0] + " on " + name);
                    if (act.length == 2) { // the user types into the field
                        ((TextView) view).setText(act[1]);
                    } else {
                        view.performClick();
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(app).getNextStartedActivity();
                    if (i < acts.size() - 1 || next != null) {
                        continue;
                    }
                    next = handBack(app, activity, asks, screens, awaitNextActivity(app));
                } catch (Throwable t) {
                    stop(name, "after " + act[0] + " it failed: " + t);
                    t.printStackTrace();
                    return;
                }
                if (next == null) {
                    stop(name, "after " + act[0] + " it started no further activity within " + WAIT_MS / 1000 + " s"
                            + (activity.get().isFinishing() ? " (it finished)" : " (it stays open)"));
                    return;
                }
            }
            screens.add(activity);
        }
        stop("the last screen", "it started no further activity within " + WAIT_MS / 1000 + " s (it waits for the user or for work still running)");
    }

    /**
     * Where a screen finished without starting another, hands its result to the open screen that started it; where that
     * screen finishes in turn on the result, hands on its own result, as Android does.
     */
    private static Intent handBack(Application app, ActivityController<? extends Activity> screen, Intent asks,
            List<ActivityController<? extends Activity>> screens, Intent next) throws Exception {
        Activity activity = screen.get();
        if (next != null || !activity.isFinishing()) {
            return next;
        }
        ActivityController<? extends Activity> caller = null;
        for (ActivityController<? extends Activity> open : screens) {
            caller = open.get().isFinishing() ? caller : open;
        }
        if (caller == null) {
            return null;
        }
        System.out.println("START " + activity.getClass().getName() + " finishes with result " + shadowOf(activity).getResultCode()
                + " to " + caller.get().getClass().getName());
        shadowOf(caller.get()).receiveResult(asks, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return handBack(app, caller, caller.get().getIntent(), screens, awaitNextActivity(app));
    }

    /**
     * Runs the main looper, its clock going on with the wait (and lets background work go on), until the app starts an
     * activity, or the time is up; creates and starts each service the app starts meanwhile.
     */
    private static Intent awaitNextActivity(Application app) throws Exception {
        for (long end = System.currentTimeMillis() + WAIT_MS; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) { // Android creates it once
                String name = service.getComponent().getClassName();
                if (!SERVICES.containsKey(name)) {
                    System.out.println("START service " + name);
                    SERVICES.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                }
                SERVICES.get(name).withIntent(service).startCommand(0, 1);
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    private static boolean exists(String name) {
        try {
            return Class.forName(name) != null;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void stop(String where, String why) {
        System.out.println("START stops at " + where + ": " + why);
    }

    /** The visible view with this text or hint, or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText()) || text.contentEquals(((TextView) view).getHint() + ""))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of that name in the data binding of the screen's content, or null. */
    private static View bound(View root, String field) {
        ViewDataBinding binding = DataBindingUtil.findBinding(((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0));
        try {
            return binding == null ? null : (View) binding.getClass().getField(field).get(binding);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String shows(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String text = String.join(" | ", texts);
        return text.isEmpty() ? "no text" : text.length() > 160 ? text.substring(0, 160) + "..." : text;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void write(View root, File png) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
