package com.fenlerix.android.mobile.app.stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.MyAccountActivity;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.start.AppStart;
import com.fenlerix.android.mobile.activity.login.LoginActivity;
import com.fenlerix.android.mobile.activity.login.RegisterActivity;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.android.service.remoteDb.RemoteDbSyncSource;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import statemachine2.StateMachine;

/**
 * Sign-in against the account server's stand-in, in the started app with its engine. From the login screen (its
 * e-mail and password fields and its login button, on a single-SIM phone, Robolectric's default): an account registered
 * there is refused with a wrong password (not logged in, no user database, the error in a window over the screen; the
 * register screen shows its refusal of a taken login so too) and signs in with its own; the app then opens
 * the account's user database with the answer's cb_password and counts the user as logged in. At the next start, the
 * engine's kept login and password sign the account in without the screen. The account page shows the signed-in
 * account, and its sign-out signs it out and leaves the sign-out state; another account then signs in.
 */
@RunWith(RobolectricTestRunner.class)
// AppStart's animator shadows (endless only while the choreographer is paused): the native sandbox it shares with AppStart keeps the first shadow given
@Config(application = MobileApplication.class, shadows = {AppStart.EndlessValueAnimator.class, AppStart.EndlessObjectAnimator.class})
public class SignInTest {

    private ServiceController<? extends Service> engine;

    private final BlockingQueue<Object[]> statuses = new LinkedBlockingQueue<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private LoopbackAccountServer server;
    private LoopbackReplicationServer replication;
    private MobileApplication app;
    /** The web service requests' tasks, run between the main looper's frames (see await) */
    private final PausedExecutorService requests = new PausedExecutorService();

    @Before
    public void startServer() throws Exception {
        AppStart.EndlessValueAnimator.endless = false;
        server = LoopbackAccountServer.start();
        server.register("driver@example.org", "s3cret");
        server.register("second@example.org", "other");
        server.handOutDatabasePasswords();
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, server.getUrl());
        replication = LoopbackReplicationServer.start(); // the user database, once open, replicates with it
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        app = (MobileApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        AppStart.EndlessValueAnimator.endless = false; // else a later test's endless animation never lets its looper idle
        screens.forEach(ActivityController::destroy); // else AppCompat keeps them, and a later app's day/night change recreates them there
        server.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        replication.close();
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        requests.shutdown();
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // else Robolectric leaves the screens' windows hidden, and the register screen's
    // loading animation, whose loop's end ends its request, never plays
    public void registeredAccountSignsInAndWrongPasswordIsRefused() throws Exception {
        engine = StartedEngine.start(app); // the startup sequence's engine service, started

        LoginService loginService = KoinJavaComponent.get(LoginService.class);
        RemoteDbSyncSource userDatabase = KoinJavaComponent.get(RemoteDbSyncSource.class);
        // An error closes by itself after 3 s: the host's clock runs as a device's (else Robolectric's frames push it on,
        // and the countdown's animation plays out at once)
        ShadowChoreographer.setPaused(true);
        // The login and register screens' loading loops play on until the answer, as on a device (Robolectric's own shadow
        // ends them after two rounds, and a slow answer then came after the screen had ended its request)
        AppStart.EndlessValueAnimator.endless = true;
        // The server answers after the screen's next frame, as on a device (an answer within the frame came before
        // the loading loop began, and the loop, whose end ends the request, never played)
        ShadowPausedAsyncTask.overrideExecutor(requests);
        Object[] refused = signIn("driver@example.org", "wrong");
        assertEquals(LoginService.LoginStatus.NOT_LOGGED, refused[0]);
        assertEquals(LoginService.LoginError.UNKNOWN_USER, refused[1]);
        assertFalse(loginService.isLoggedIn());
        assertNull(userDatabase.getDocumentSource()); // no account, no user database
        await(() -> dialogShows(app.getString(R.string.account_invalid_email_or_password)));
        assertTrue(dialogShows(app.getString(R.string.account_invalid_email_or_password)));

        // the register screen refuses a taken login in a window too
        Activity register = screen(Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class)).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the screen's fields are bound
        ((TextView) find(register.getWindow().getDecorView(), app.getString(R.string.email))).setText("driver@example.org");
        ((TextView) find(register.getWindow().getDecorView(), app.getString(R.string.password))).setText("other");
        bound(register, "progressImage").performClick(); // the account conditions
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        find(register.getWindow().getDecorView(), "Ok").performClick();
        await(() -> dialogShows(app.getString(R.string.login_email_already_associated)));
        assertTrue(dialogShows(app.getString(R.string.login_email_already_associated)));
        assertFalse(register.isFinishing());

        Object[] signedIn = signIn("driver@example.org", "s3cret");
        assertEquals(String.valueOf(signedIn[1]), LoginService.LoginStatus.LOGGED_IN, signedIn[0]);
        assertTrue(loginService.isLoggedIn());
        // the account's user database opened (Couchbase Lite on the SQLite stand-in): an empty one, not a closed one
        BlockingQueue<String> answer = new ArrayBlockingQueue<>(1);
        userDatabase.getDocumentSource().queryDocuments("unlocks_", new MultiDocumentSelected() {
            @Override public void onDocumentSelected(Map<String, String> documents) { answer.add("found " + documents.keySet()); }
            @Override public void onDocumentNotFound(String message) { answer.add(message); }
        });
        assertEquals("Document not found", answer.poll(20, TimeUnit.SECONDS));
    }

    @Test
    public void keptCredentialsSignInAtTheNextStart() throws Exception {
        // The engine keeps the sign-in info of the previous run (its stand-in keeps nothing between runs): it holds the
        // account's login and password as it is created, before its state machine starts.
        app.addServiceBindingListener(valriLin -> {
            SettingsConfiguration kept = new SettingsConfiguration();
            valriLin.settingsConfigurationBegin(kept);
            kept.setSigninInfo(new SigninInfo.Builder().setUserLogin("driver@example.org").setUserPassword("s3cret").buildSigninInfo());
            valriLin.settingsConfigurationCommit(kept);
        });
        engine = StartedEngine.start(app);
        LoginService loginService = KoinJavaComponent.get(LoginService.class);
        await(loginService::isLoggedIn);
        assertTrue(loginService.isLoggedIn());
        assertTrue(server.getReceived().get(0), server.getReceived().get(0).matches("/webservice/tr/app-login/.*\"login\":\"driver@example.org\".*"));
    }

    @Test
    public void accountPageShowsTheAccountAndSignsItOut() throws Exception {
        engine = StartedEngine.start(app);
        LoginService loginService = KoinJavaComponent.get(LoginService.class);
        StateMachine stateMachine = KoinJavaComponent.get(StateMachine.class);
        assertEquals(LoginService.LoginStatus.LOGGED_IN, signIn("driver@example.org", "s3cret")[0]);

        KoinJavaComponent.get(JumpActivityHandler.class).openMyAccount(); // what the main menu's account entry does
        Activity accountPage = open(MyAccountActivity.class);
        assertEquals("driver@example.org", ((TextView) bound(accountPage, "labelOneText")).getText().toString());

        bound(accountPage, "footerButton").performClick(); // sign out
        await(() -> stateMachine.getState() instanceof StandardMobileLoginState);
        assertTrue(String.valueOf(stateMachine.getState()), stateMachine.getState() instanceof StandardMobileLoginState); // left the sign-out state
        assertTrue(server.getReceived().stream().anyMatch(request -> request.startsWith("/webservice/tr/app-signout/")));
        assertFalse(loginService.isLoggedIn());
        assertEquals(ICoyoteStartupActivity.class.getName(), started().getComponent().getClassName()); // where a signed-out user goes

        assertEquals(LoginService.LoginStatus.LOGGED_IN, signIn("second@example.org", "other")[0]);
        assertTrue(loginService.isLoggedIn());
    }

    /**
     * Types the e-mail and password into the login screen and presses its login button; returns the login service's
     * answer (status, error).
     */
    private Object[] signIn(String email, String password) throws Exception {
        statuses.clear();
        LoginService loginService = KoinJavaComponent.get(LoginService.class);
        LoginService.LoginStatusCallback callback = (status, error, data) -> statuses.add(new Object[]{status, error});
        loginService.addLoginStatusCallback(callback);
        Activity login = screen(Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the screen's fields are bound
        ((TextView) bound(login, "emailEdit")).setText(email);
        ((TextView) bound(login, "passwordEdit")).setText(password);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View button = bound(login, "primaryButton");
        assertTrue(button.isEnabled());
        button.performClick();
        Object[][] answer = new Object[1][];
        await(() -> {
            for (Object[] status; answer[0] == null && (status = statuses.poll()) != null; ) {
                answer[0] = status[0] == LoginService.LoginStatus.LOGGING_IN ? null : status;
            }
            return answer[0] != null;
        });
        loginService.removeLoginStatusCallback(callback);
        return answer[0];
    }

    /**
     * Runs the main looper (and lets background work go on, and the web service requests made in the last 50 ms run)
     * until the condition holds, 20 s at most.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            requests.runAll();
            Thread.sleep(10);
        }
    }

    /** The next activity the app starts. */
    private Intent started() throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens the next activity the app starts, which is to be of this class. */
    private Activity open(Class<? extends Activity> expected) throws Exception {
        Intent intent = started();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return screen(Robolectric.buildActivity(expected, intent).setup());
    }

    private Activity screen(ActivityController<? extends Activity> controller) {
        screens.add(controller);
        return controller.get();
    }

    /** Whether a window over the screens (a dialog's, beside the screens' own) shows a text that begins with this one. */
    private static boolean dialogShows(String text) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View window = WindowManagerGlobal.getInstance().getRootView(name);
            View shown = window.getClass() == FrameLayout.class ? find(window, text) : null;
            if (shown != null && shown.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** The view that shows a text or hint that begins with this one, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && (((TextView) view).getText().toString().startsWith(text) || text.equals(((TextView) view).getHint() + ""))) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The view of that name in the data binding of the screen's content. */
    private static View bound(Activity screen, String name) throws Exception {
        ViewDataBinding binding = DataBindingUtil.findBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        Field field;
        try {
            field = binding.getClass().getField(name);
        } catch (NoSuchFieldException e) {
            field = binding.getClass().getDeclaredField(name);
            field.setAccessible(true);
        }
        return (View) field.get(binding);
    }
}
