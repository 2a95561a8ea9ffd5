/*
 * Drives the whole app under Robolectric to the try-and-buy screen and taps its purchase button. A
 * loopback replication server shared by the whole class seeds the profile database. A per-test
 * loopback account server handles sign-in, database passwords and the offer, and a billing shadow
 * lists one product. System properties point the app at both servers before the engine starts.
 * After sign-in and a database sync, the test follows the activity launcher's offer request to the
 * started GalreRioActivity and polls its window until the labels appear. The finally block clears
 * the property, destroys the engine and stops Koin even when an assertion fails.
 */
package com.fenlerix.android.mobile.activity.galrerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.start.AppStart;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.activity.galrerio.playstore.ShadowBillingClientBuilder;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.activities.ActivityLauncher;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.ProfileDatabaseSyncTest;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.library.ValriLinAPIImpl;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.remotedb.RemoteDbStatusProvider;
import app.remotedb.Startable;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * In the started app: "my offers" (the main screen's menu asks the activity launcher) opens the try-and-buy
 * screen on the offers template the profile database holds, with the account server's products, its "Subscribe" and
 * "No thanks" laid out inside the window; a purchase from it reaches the store, which leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, as AppStart draws
// AppStart's animator shadows (not endless here): the native sandbox it shares with AppStart keeps the first shadow given
@Config(application = MobileApplication.class, shadows = {AppStart.EndlessValueAnimator.class, AppStart.EndlessObjectAnimator.class})
public class TryAndBuyTest {

    // Shared by every test in the class: started once before any application exists and closed
    // after the last test.
    private static LoopbackReplicationServer replication;

    /** Before the app: it builds its profile database, with the server's address, as it starts. */
    @BeforeClass
    public static void startReplicationServer() throws Exception {
        // A static flag on the shadow class, so it holds for every test in this sandbox; it is set
        // before any animator runs.
        AppStart.EndlessValueAnimator.endless = false;
        ProfileDatabaseSyncTest.forgetDatabases();
        replication = LoopbackReplicationServer.start();
        // Both properties are set before the application starts, because the application builds
        // its profile database with the server's address as it starts.
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        System.setProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY, replication.getProfileCredentials());
    }

    @AfterClass
    public static void stopReplicationServer() throws Exception {
        // Forgets the databases again, so later classes do not start from this server's replicated
        // data.
        ProfileDatabaseSyncTest.forgetDatabases();
        replication.close();
        // Clearing the properties keeps later classes from pointing at the closed server.
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        System.clearProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY);
    }

    @Test
    public void myOffersShowsTheOfferWhosePurchaseTheStoreLeavesUnpaid() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        // Declared outside the try so the finally block can destroy it; it stays null if the test
        // fails before the engine starts.
        ServiceController<? extends Service> engine = null;
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start()) {
            accounts.register("driver@example.org", "s3cret");
            accounts.handOutDatabasePasswords();
            // The offer template has a title, a No thanks button and one offers group with id 0,
            // which the product below refers to through group_id.
            Map<String, Object> offer = Map.of("canvas", 1, "title", Map.of("en_US", "Go premium"),
                    "button", Map.of("action", 0, "value", Map.of("en_US", "No thanks")),
                    "offers_group", List.of(Map.of("id", 0, "title", Map.of("en_US", "Classic"))));
            // The account server's product list puts premium_year in group 0 at position 1, with
            // the Subscribe label the test looks for later.
            accounts.offer(offer, Map.of("default_offer", 1, "ABO", List.of(Map.of("reference", "premium_year", "gencode", "g1",
                    "group_id", 0, "position", 1, "article", Map.of("subtitle", Map.of("part_1", "12 months", "part_2", ""),
                            "button_title", "Subscribe", "button_description", "49,99 a year")))));
            ShadowBillingClientBuilder.reset(); // Robolectric resets no custom shadow, and AppStart shares this sandbox
            // The billing shadow lists the same reference, premium_year, so the store knows the
            // product the screen offers.
            ShadowBillingClientBuilder.list("premium_year", "49,99");
            replication.put("profil", "app_configuration_icoyote_android", Map.of("app_configuration", Map.of("store_review", Map.of())));
            // The offers message template maps the default home country to the offers model, which
            // is the same map given to the account server.
            replication.put("profil", "message_template_offers", Map.of("home_countries", Map.of("default", "offers"),
                    "models_2022", Map.of("offers", offer)));
            // Set before the engine starts, so its web services reach this account server.
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            engine = StartedEngine.start(app);
            // The empty callback ignores the sign-in result; the loop below waits for the database
            // sync instead.
            new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class)).loginWithAccount("driver@example.org", "s3cret",
                    (status, error, data) -> { });
            RemoteDbStatusProvider sync = KoinJavaComponent.get(RemoteDbStatusProvider.class);
            ((Startable) sync).start(); // as the state machine's remote-database step does once signed in
            // Makes up to 400 rounds of about 50 ms each, roughly 20 s, until the sync succeeds;
            // on timeout the loop just ends and the later assertions fail.
            for (int i = 0; i < 400 && sync.getState() != RemoteDbState.SYNC_SUCCESS; i++) {
                idle();
            }
            // setup() runs create, start and resume, so the main screen is the resumed activity
            // when the launcher is asked.
            ActivityController<? extends Activity> main = Robolectric.buildActivity(MobileMainActivity.class).setup();
            KoinJavaComponent.get(ActivityLauncher.class).openMyOffer(); // the menu's "my offers"
            Intent next = null;
            // Makes up to 100 rounds; intents for other activities are taken off the queue and
            // dropped. next ends as the first GalreRioActivity intent, or null on timeout.
            for (int i = 0; i < 100 && next == null; i++) {
                idle();
                next = shadowOf(app).getNextStartedActivity();
                next = next == null || next.getComponent().getClassName().equals(GalreRioActivity.class.getName()) ? next : null;
            }
            // Built from the recorded intent, so the screen receives whatever extras the launcher
            // put in it.
            ActivityController<GalreRioActivity> screen = Robolectric.buildActivity(GalreRioActivity.class, next).setup();
            View buy = null;
            // Polls up to 200 rounds, about 20 s, for a shown TextView reading Subscribe.
            for (int i = 0; i < 200 && buy == null; i++) {
                idle();
                buy = withText(screen.get().getWindow().getDecorView(), "Subscribe");
            }
            assertNotNull("the offer's product is shown", buy);
            View window = screen.get().getWindow().getDecorView();
            for (String label : List.of("Subscribe", "No thanks")) { // laid out where the user sees and taps them
                View shown = withText(window, label);
                assertNotNull(label, shown);
                // getLocationInWindow fills x then y, and only y is checked. Each label must have
                // a non-zero height and lie wholly between the top and bottom of the window.
                int[] at = new int[2];
                shown.getLocationInWindow(at);
                assertTrue(label + " at " + at[1] + ", " + shown.getHeight() + " high",
                        shown.getHeight() > 0 && at[1] >= 0 && at[1] + shown.getHeight() <= window.getHeight());
            }
            // The click starts the purchase; idling the main looper lets the posted billing calls
            // run before the checks.
            buy.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Exactly one purchase flow, for premium_year, reached the billing shadow.
            assertEquals(List.of("premium_year"), ShadowBillingClientBuilder.getPurchaseFlows());
            assertFalse(accounts.getReceived().stream().anyMatch(r -> r.contains("play_store"))); // nothing to acknowledge
            assertFalse(screen.get().isFinishing()); // not bought: the offer stays
            screen.destroy();
            main.destroy();
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
            if (engine != null) {
                engine.destroy(); // else its traffic timer ticks on into the next test's app
            }
            // Runs even after a failed assertion, so the next test's application can start its own
            // Koin context and no crash handler from this app stays installed.
            GlobalContext.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    // Advances the main looper's clock by 50 ms, then sleeps 50 ms of real time, so both posted
    // main-thread work and the servers' background threads make progress each round.
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    // Searches depth-first, in child order, for the first shown TextView whose text equals the
    // string, and returns null when none matches. isShown also requires every ancestor to be
    // visible.
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The instanceof test in the loop condition makes a plain View end the search without
        // visiting children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
