package com.fenlerix.android.mobile.app.stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import app.account2.PhoneNumberRegistration;
import app.activityrequest.RequestDispatcher;
import app.callbacks.BooleanCheck;
import app.dialing.DialingCodeProvider;
import app.dialing.DialingCodeSelectionSubmitter;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.activity.gdpr.GdprConsentViewModel;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.login.LoginService.LoginError;
import com.fenlerix.android.mobile.services.login.LoginService.LoginStatus;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequest;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequestImpl;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;
import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.lordevia.helper.DialingCode;
import dialog.DialogHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The account jobs besides sign-in, in the started app with its engine, against the account server's stand-in: sign-up
 * (the register screen's request, through the login state), password reset (the forgotten-password screen's request),
 * sign-out (the login service, as the sign-out state asks it), the refresh state, the phone number (the phone screen's view model and
 * submitter), and two services under the same base URL: the GDPR consent (the consent screen's view model) and the
 * try-and-buy subscription check (the bound account source).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class AccountServicesTest {

    private ServiceController<? extends Service> engine;

    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private LoopbackAccountServer server;
    private MobileApplication app;
    private LoginService loginService;

    @Before
    public void startAppAndServer() throws Exception {
        server = LoopbackAccountServer.start();
        server.register("driver@example.org", "s3cret");
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, server.getUrl());
        app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
        loginService = KoinJavaComponent.get(LoginService.class);
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void signUpCreatesAnAccountAndRefusesATakenLogin() throws Exception {
        assertEquals("LOGGED_IN null", signUp("new@example.org"));
        assertEquals("NOT_LOGGED " + LoginError.CREATION_ACCOUNT_ALREADY_EXIST, signUp("driver@example.org"));
    }

    @Test
    public void passwordResetSucceedsForAnAccountAndFailsForAnUnknownLogin() throws Exception {
        ForgottenPasswordRequest.Callback callback = new ForgottenPasswordRequest.Callback() {
            @Override
            public void onSuccess() {
                results.add("sent");
            }

            @Override
            public void onError(ForgottenPasswordRequest.ForgottenPasswordError error, int code) {
                results.add(String.valueOf(error));
            }
        };
        new ForgottenPasswordRequestImpl(loginService).requestPassword("driver@example.org", callback);
        assertEquals("sent", next());
        new ForgottenPasswordRequestImpl(loginService).requestPassword("nobody@example.org", callback);
        assertEquals(String.valueOf(ForgottenPasswordRequest.ForgottenPasswordError.UNKNOWN_USER), next());
    }

    @Test
    public void signOutClosesTheSessionAndFailsWithoutServer() throws Exception {
        BlockingQueue<Object> signOut = new LinkedBlockingQueue<>();
        loginService.addLoginStatusCallback((status, error, data) -> signOut.add(status));
        signIn();
        signOut.clear();
        loginService.signOut(); // what the sign-out state asks of the login service
        assertEquals(LoginStatus.SIGNING_OUT, next(signOut));
        assertEquals(LoginStatus.SIGNED_OUT, next(signOut));
        assertTrue(loginService.isSignedOut());
        signIn();
        signOut.clear();
        server.close(); // no server answers: the sign-out fails and the account stays signed in
        loginService.signOut();
        assertEquals(LoginStatus.SIGNING_OUT, next(signOut));
        assertEquals(LoginStatus.LOGGED_IN, next(signOut));
    }

    @Test
    public void refreshStateSucceedsForTheAccount() throws Exception {
        signIn();
        assertEquals("RefreshOk", refresh());
    }

    @Test
    public void phoneNumberIsSentForTheSignedInAccount() throws Exception {
        signIn();
        SettingsConfiguration settings = new SettingsConfiguration();
        app.getValriLin().settingsConfigurationBegin(settings);
        PhoneRegistrationViewModel viewModel = new PhoneRegistrationViewModel(new PhoneRegistrationViewModel.PhoneRegistrationCallback() {
            @Override
            public void onPhoneNumberAccepted() {
                results.add("accepted");
            }

            @Override
            public void onNextStep() {
            }
        }, KoinJavaComponent.get(DialingCodeProvider.class),
                new DialingCodeSelectionSubmitter(new PhoneNumberRegistration(), settings.getSigninInfo(), "5009"),
                KoinJavaComponent.get(DialogHost.class), KoinJavaComponent.get(RequestDispatcher.class));
        viewModel.selectDialingCode(DialingCode.FR);
        viewModel.onPhoneNumberChanged("0112");
        viewModel.submitPhoneNumber(); // not a mobile number: an error dialog, nothing sent
        viewModel.onPhoneNumberChanged("0612345678");
        viewModel.submitPhoneNumber();
        assertEquals("accepted", next());
        for (int i = 0; i < 200 && !String.join("\n", server.getReceived()).contains("mobilephone"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertFalse(String.join("\n", server.getReceived()).contains("+33112")); // the refused number was not sent
        String sent = server.getReceived().get(server.getReceived().size() - 1);
        assertTrue(sent, sent.contains("app-mobilephone") && sent.contains("\"phone_number\":\"+336 12 34 56 78\"")
                && sent.contains("\"customer_id\":\"" + settings.getSigninInfo().loginInfo.customerId + "\""));
    }

    @Test
    public void consentIsSentToTheGdprServiceAndKeptForLaterWhenRefused() throws Exception {
        signIn();
        KoinJavaComponent.get(GdprConsentViewModel.class).allowAll();
        BooleanCheck syncPending = KoinJavaComponent.get(BooleanCheck.class);
        assertEquals("[" + settingsCustomerId() + "]", String.valueOf(waitForConsents(1, () -> !syncPending.invoke())));
        assertEquals(GetGDPRStatusUseCase.GdprStatus.VALID, KoinJavaComponent.get(GetGDPRStatusUseCase.class).invoke());

        server.refuse(3); // the server answers an error: three tries (2 s, 4 s apart), then the sync waits for the next start
        KoinJavaComponent.get(GdprConsentViewModel.class).refuseAll();
        assertEquals(4, waitForConsents(4, () -> true).size());
        assertTrue(syncPending.invoke());
    }

    @Test
    public void subscriptionCheckFindsNoSubscriptionAndFailsWhenRefused() throws Exception {
        signIn();
        GalreRioAccountSource offers = KoinJavaComponent.get(GalreRioAccountSource.class);
        assertEquals(0, offers.getAccountInfo().timeout(20, TimeUnit.SECONDS).blockingGet().getSubscriptionLevel());
        assertFalse(offers.isGalreRioActive());
        server.refuse(2);
        assertTrue(offers.getAccountInfo().timeout(20, TimeUnit.SECONDS).materialize().blockingGet().isOnError());
    }

    private String settingsCustomerId() {
        SettingsConfiguration settings = new SettingsConfiguration();
        app.getValriLin().settingsConfigurationBegin(settings);
        return settings.getSigninInfo().loginInfo.customerId;
    }

    /** The customer ids of the consents the server received, once it has `count` of them and `done` holds (at most 15 s). */
    private List<String> waitForConsents(int count, BooleanSupplier done) throws InterruptedException {
        List<String> consents = new ArrayList<>();
        for (int i = 0; i < 300 && (consents.size() < count || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            consents.clear();
            for (String request : server.getReceived()) {
                Matcher consent = Pattern.compile("set_rgpd/index.php .*\"customerId\":\"([^\"]*)\"").matcher(request);
                if (consent.find()) {
                    consents.add(consent.group(1));
                }
            }
        }
        return consents;
    }

    /** Runs the refresh state (the unlock rights' refresh) on the bound refresh service; answers the exit it leaves by. */
    private Object refresh() throws InterruptedException {
        new RefreshState(KoinJavaComponent.get(RefreshService.class)).start((state, exitPoint) -> results.add(String.valueOf(exitPoint)));
        return next();
    }

    /** Signs up as the register screen's request does (country, opt-in and phone number beside login and password). */
    private Object signUp(String login) throws InterruptedException {
        new StandardMobileLoginState(loginService).loginWithCredentials(login, "pa55word", "fr", false, "",
                (status, error, data) -> results.add(status + " " + error));
        return next();
    }

    private void signIn() throws InterruptedException {
        new StandardMobileLoginState(loginService).loginWithAccount("driver@example.org", "s3cret",
                (status, error, data) -> results.add(status));
        assertEquals(LoginStatus.LOGGED_IN, next());
    }

    /** The next result; runs the main looper meanwhile (the web-service tasks post their results there). */
    private Object next() throws InterruptedException {
        return next(results);
    }

    private static Object next(BlockingQueue<Object> queue) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Object result = queue.poll(50, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        }
        throw new AssertionError("no result within 20 s");
    }
}
