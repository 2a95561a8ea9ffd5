package com.fenlerix.android.mobile.activity.emilfrey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.network3.NetworkStateMonitor;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.NightModeIntent;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.activity.gdpr.MobileGdprActivity;
import com.fenlerix.android.mobile.activity.login.LoginActivity;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.start.AppStart;
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.android.settings.NightMode;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.view.TextImageButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The onboarding's partner path, in the started app (its launcher, each screen it starts, the stand-ins as its
 * servers) on a device with a partner operator's SIM (SFR, 20810, through Robolectric's telephony shadow): the login
 * screen offers the operator's sign-in; with the bonus the test grants on the operator's stand-in, pressing it asks the
 * operator for the line's status and a bonus key, signs the device in (the partner sign-in), welcomes the operator's
 * customer and ends the login. The partner welcome draws its Compose content and a tap anywhere on it ends the step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class, shadows = {AppStart.EndlessValueAnimator.class, AppStart.EndlessObjectAnimator.class})
@LazyApplication(LazyApplication.LazyLoad.ON) // the device (its telephony) is made before the app starts
public class WelcomeEmilFreyActivityTest {

    private LoopbackAccountServer accounts;
    private LoopbackReplicationServer replication;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>(), opened = new ArrayList<>();
    private final Set<View> overlays = new HashSet<>();
    private final List<String> overlayTexts = new ArrayList<>();
    private Intent next;

    @Before
    public void start() throws Exception {
        // the app's SIM reader, made as the app starts, looks once for the device's telephony
        Context device = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        shadowOf(device.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager sim = shadowOf(app.getSystemService(TelephonyManager.class));
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSimOperator("20810");
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        accounts = LoopbackAccountServer.start();
        accounts.handOutDatabasePasswords();
        replication = LoopbackReplicationServer.start();
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
        System.setProperty(MobileWebServicesConfiguration.OPERATOR_SERVER_PROPERTY, accounts.getUrl());
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        // the user keeps the day colours, as the settings screen sets them: by night a later switch recreates the live screens
        KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository().getGeneralSettings()
                .getSettingsNightMode().persist(NightMode.DISABLED.getValue());
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new NightModeIntent(NightMode.DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppStart.EndlessValueAnimator.endless = true; // an account screen's loading loop ends with its request
    }

    @After
    public void stop() {
        try {
            opened.forEach(ActivityController::destroy); // else a later app's day/night change recreates them
            // the engine has not started yet (it starts after the profile sync, which waits for the onboarding), yet its end
            // stops the network monitor that its start registers (left, see README): registered here, so that the end goes
            // through and no engine thread ticks on into the next test
            KoinJavaComponent.get(NetworkStateMonitor.class).start();
            services.values().forEach(ServiceController::destroy);
        } finally {
            stopServers();
        }
    }

    private void stopServers() {
        AppStart.EndlessValueAnimator.endless = false; // else a later test's endless animation never lets its looper idle
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // AppCompat's own start value
        accounts.close();
        replication.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        System.clearProperty(MobileWebServicesConfiguration.OPERATOR_SERVER_PROPERTY);
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theOperatorsCustomerSignsInWithItsBonus() throws Exception {
        accounts.grantOperatorBonus();
        act(reach(LoginActivity.class, Map.of(WelcomeActivity.class, List.of("primaryText"))), "Login sfr customer");
        reach(MobileGdprActivity.class, Map.of()); // the login ended with a success: the GDPR step follows
        assertTrue(overlayTexts.contains("Sfr welcome"));
        assertTrue(KoinJavaComponent.get(LoginService.class).isLoggedIn());
        List<String> calls = accounts.getReceived().stream().map(r -> r.replaceAll(".*<methodName>(\\w+)<.*", "$1").split(" ")[0]).toList();
        assertTrue(calls.toString(), calls.containsAll(List.of("status", "activate", "report", "/webservice/tr/app-signin-b2b/index.php")));
    }

    @Test
    public void aTapOnTheWelcomeEndsTheStep() {
        opened.add(Robolectric.buildActivity(WelcomeEmilFreyActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        Activity welcome = opened.get(0).get();
        assertFalse(welcome.isFinishing());

        View content = welcome.findViewById(android.R.id.content);
        long now = SystemClock.uptimeMillis();
        float x = content.getWidth() / 2f, y = content.getHeight() / 2f;
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
    }

    /** Opens what the app starts, doing on each screen what acts names, until a screen of that class opens. */
    private ActivityController<? extends Activity> reach(Class<? extends Activity> target, Map<Class<?>, List<String>> acts) throws Exception {
        while (true) {
            next = next != null ? next : await();
            if (next == null) {
                throw new AssertionError("no screen opened after " + screens.get(screens.size() - 1).get() + " (dialogs: " + overlayTexts + ")");
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            screens.add(screen);
            opened.add(screen);
            next = null;
            shadowOf(Looper.getMainLooper()).idle();
            if (target.isInstance(screen.get())) {
                return screen;
            }
            for (String act : acts.getOrDefault(screen.get().getClass(), List.of())) {
                act(screen, act);
            }
        }
    }

    /** Presses the view with this text or hint, or of this name in the screen's binding; "name=text" types the text. */
    private static void act(ActivityController<? extends Activity> controller, String act) {
        Activity screen = controller.get();
        String[] typed = act.split("=", 2);
        View root = screen.getWindow().getDecorView();
        View view = find(root, typed[0]);
        if (view == null) {
            ViewDataBinding binding = DataBindingUtil.findBinding(((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0));
            try {
                view = (View) binding.getClass().getField(typed[0]).get(binding);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(typed[0] + " is not on " + screen, e);
            }
        }
        if (typed.length == 2) {
            ((TextView) view).setText(typed[1]);
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock going on, until the app starts a screen (45 s at most, past the profile sync's own
     * timeout): creates the services it starts, presses the button of each dialog it shows (as its overlay) and hands a
     * finished screen's result to the screen that started it.
     */
    private Intent await() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) { // Android creates it once
                String name = service.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                }
                services.get(name).withIntent(service).startCommand(0, 1);
            }
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                View overlay = WindowManagerGlobal.getInstance().getRootView(name);
                if (overlay.getClass() == FrameLayout.class && overlays.add(overlay)) {
                    collect(overlay, overlayTexts);
                    press(overlay);
                }
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Activity last = screens.get(screens.size() - 1).get();
            if (last.isFinishing() && screens.size() > 1) {
                screens.remove(screens.size() - 1);
                shadowOf(screens.get(screens.size() - 1).get()).receiveResult(last.getIntent(),
                        shadowOf(last).getResultCode(), shadowOf(last).getResultIntent());
            }
        }
        return null;
    }

    private static boolean press(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextImageButton && view.hasOnClickListeners()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (press(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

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

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
