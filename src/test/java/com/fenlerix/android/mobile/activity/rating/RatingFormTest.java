package com.fenlerix.android.mobile.activity.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.DescriptorPanelBinding;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.app.tracking.AdobePushTracker;
import com.fenlerix.android.mobile.app.tracking.AppsFlyerTracker;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.login.LoginService.LoginStatus;
import com.fenlerix.android.mobile.services.rating.request.RatingWebserviceRequest;
import com.fenlerix.android.mobile.services.rating.settings.MobileRatingSettingsRepository;
import com.fenlerix.android.tracking.FirebaseAnalyticsTracker;
import com.fenlerix.android.tracking.NoOpTrackingService;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.android.tracking.TrackingManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The feedback form: in the started app, the form's send button posts the rating and comment to the rating
 * web service (its stand-in, LoopbackAccountServer); a refusal leaves the app unrated, an acceptance marks it rated.
 * Analytics: what the app tracks on a sign-in and on the form's skip reaches the trackers attached at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class RatingFormTest {

    private ServiceController<? extends Service> engine;

    private LoopbackAccountServer server;

    @Before
    public void startAppAndServer() throws Exception {
        server = LoopbackAccountServer.start();
        server.register("driver@example.org", "s3cret");
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, server.getUrl());
        System.setProperty(RatingWebserviceRequest.RATING_SERVER_PROPERTY, server.getUrl());
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        System.clearProperty(RatingWebserviceRequest.RATING_SERVER_PROPERTY);
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void feedbackIsSentAndARefusalLeavesTheAppUnrated() throws Exception {
        assertEquals(LoginStatus.LOGGED_IN, signIn("s3cret"));
        MobileRatingSettingsRepository settings = KoinJavaComponent.get(MobileRatingSettingsRepository.class);

        server.refuse(2);
        send("too many beeps");
        assertTrue(lastRequest(), lastRequest().matches("/webservice/tr/icoyote/set_user_comment/index.php \\{\"customer_id\":\"1\".*"
                + "\"comment\":\"too many beeps\".*\"attributes\":\\{\"nb_stars\":\"2.0\".*"));
        assertFalse(settings.getSettings().isRated().coerce(false));

        server.refuse(0);
        send("fine");
        assertTrue(lastRequest(), lastRequest().contains("\"comment\":\"fine\""));
        assertTrue(settings.getSettings().isRated().coerce(false));
    }

    /**
     * Analytics: the app's start attaches the trackers (MobileTrackEnabler, created at start: Firebase, AppsFlyer,
     * Adobe) to the TrackingManager, and what the app tracks reaches them: nothing for a sign-in refused for a wrong
     * password, Login and login_success for a sign-in, Rating_skip for the form's skip button. A recorder added after them
     * gets an event only once each tracker before it has taken it.
     */
    @Test
    public void signInAndRatingSkipReachTheTrackersAttachedAtStart() throws Exception {
        TrackingManager manager = KoinJavaComponent.get(TrackingManager.class);
        Field listeners = TrackingManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertEquals(Arrays.asList(KoinJavaComponent.get(FirebaseAnalyticsTracker.class), KoinJavaComponent.get(AppsFlyerTracker.class),
                KoinJavaComponent.get(AdobePushTracker.class)), listeners.get(manager));
        List<String> received = new CopyOnWriteArrayList<>();
        manager.addListener(new NoOpTrackingService() {
            @Override public void trackEvent(TrackingEventEnum event) { received.add(event.getKey()); }
            @Override public void trackEventWithParams(TrackingEventEnum event, Bundle params) { received.add(event.getKey()); }
        });

        assertEquals(LoginStatus.NOT_LOGGED, signIn("wrong"));
        assertEquals(LoginStatus.LOGGED_IN, signIn("s3cret"));
        RatingFormActivity form = Robolectric.buildActivity(RatingFormActivity.class,
                new Intent().putExtra("RATING_VALUE", 2f)).setup().get();
        DescriptorPanelBinding binding = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        binding.primaryButton.performClick();
        for (int i = 0; i < 20 && received.size() < 3; i++) {
            idle(); // the manager hands each event on from the background thread
        }
        assertEquals(Arrays.asList("Login", "login_success", "Rating_skip"), received);
        assertTrue(form.isFinishing());
    }

    /** Signs in as the login screen's request does; the sign-in posts its result on the main looper. */
    private static LoginStatus signIn(String password) throws InterruptedException {
        BlockingQueue<LoginStatus> login = new LinkedBlockingQueue<>();
        new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class)).loginWithAccount("driver@example.org", password,
                (status, error, data) -> login.add(status));
        for (int i = 0; i < 400 && login.isEmpty(); i++) {
            idle();
        }
        return login.poll();
    }

    /** Opens the form with two stars, types the comment and presses its send button, as a user would. */
    private void send(String comment) throws InterruptedException {
        int before = server.getReceived().size();
        RatingFormActivity form = Robolectric.buildActivity(RatingFormActivity.class,
                new Intent().putExtra("RATING_VALUE", 2f)).setup().get();
        DescriptorPanelBinding binding = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        binding.secondaryInput.setText(comment);
        binding.actionButton.performClick();
        for (int i = 0; i < 400 && server.getReceived().size() == before; i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle(); // the answer comes back on the background scheduler
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    private String lastRequest() {
        List<String> received = server.getReceived();
        return received.get(received.size() - 1);
    }
}
