/*
 * Checks the login state against a LoginService dynamic proxy, run in a real StateMachineEngine
 * whose resolver records the exit taken. The proxy fixes what isLoggedIn and hasSavedCredentials
 * answer, logs every call, and keeps registered status callbacks so report can play login outcomes
 * by hand. A signed-in user leaves through the logged-in exit on start; with saved credentials the
 * state calls autoLogin once and waits. A LOGGED_IN report leaves through the logged-in exit,
 * NO_INTERNET through the internet-error exit, and an UNKNOWN_USER refusal keeps the state waiting
 * for another outcome.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenlerix.android.mobile.services.login.LoginService;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.actions.ValueHolder;
import app.state.CheckPartnerEligibilityState;
import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.StateMachineEngine;

/**
 * The login step of the high-level state machine: a signed-in user goes on at once, stored
 * credentials are used for an automatic login, and the login's outcome picks the exit.
 */
public class StandardMobileLoginStateTest {

    /**
     * Every proxied method name in call order; the tests count the autoLogin entries in it.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Callbacks currently registered by the state; an empty list after a login means the state
     * unregistered itself.
     */
    private final List<LoginService.LoginStatusCallback> callbacks = new ArrayList<>();
    /**
     * Set by the resolver when the state leaves; null means the state is still waiting.
     */
    private ExitPoint exitTaken;

    /**
     * isLoggedIn and hasSavedCredentials answer the two flags, the add and remove methods keep
     * callbacks in step, and other methods return false if boolean, else null, so autoLogin only
     * gets logged.
     */
    private LoginService loginService(boolean loggedIn, boolean savedCredentials) {
        return (LoginService) Proxy.newProxyInstance(LoginService.class.getClassLoader(), new Class<?>[]{LoginService.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "isLoggedIn":
                            return loggedIn;
                        case "hasSavedCredentials":
                            return savedCredentials;
                        case "addLoginStatusCallback":
                            callbacks.add((LoginService.LoginStatusCallback) args[0]);
                            return null;
                        case "removeLoginStatusCallback":
                            callbacks.remove(args[0]);
                            return null;
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    /** Runs the state in an engine whose resolver records the exit taken. */
    private StandardMobileLoginState enter(LoginService loginService) {
        StandardMobileLoginState state = new StandardMobileLoginState(loginService);
        // The resolver must give the engine a next state, so it returns a
        // CheckPartnerEligibilityState after recording the exit.
        StateMachineEngine<HighLevelState> engine = new StateMachineEngine<>("test", state, (from, exitPoint) -> {
            exitTaken = exitPoint;
            return new CheckPartnerEligibilityState();
        });
        engine.start();
        return state;
    }

    /**
     * Passes the error along because the exit for a NOT_LOGGED status depends on it: NO_INTERNET
     * leaves, UNKNOWN_USER does not.
     */
    private void report(LoginService.LoginStatus status, LoginService.LoginError error) {
        // Copy first: a callback removed while it runs would otherwise change the list during
        // iteration.
        for (LoginService.LoginStatusCallback callback : new ArrayList<>(callbacks)) {
            callback.onLoginStatus(status, error, new ValueHolder(0));
        }
    }

    @Test
    public void signedInUserLeavesAtOnce() {
        StandardMobileLoginState state = enter(loginService(true, false));
        // With isLoggedIn true, start() alone resolves the logged-in exit, with no callback
        // needed.
        assertSame(state.getLoggedInState(), exitTaken);
    }

    @Test
    public void storedCredentialsLogInAutomaticallyAndASuccessLeaves() {
        StandardMobileLoginState state = enter(loginService(false, true));
        // Saved credentials trigger exactly one autoLogin, and the state waits for its outcome.
        assertEquals(1, calls.stream().filter("autoLogin"::equals).count());
        assertNull(exitTaken);

        report(LoginService.LoginStatus.LOGGED_IN, null);
        assertSame(state.getLoggedInState(), exitTaken);
        // Leaving removes the state's status callback.
        assertEquals(0, callbacks.size());
    }

    @Test
    public void withoutCredentialsTheStateWaitsForTheUser() {
        StandardMobileLoginState state = enter(loginService(false, false));
        // Without saved credentials there is no autoLogin; the state only listens.
        assertEquals(0, calls.stream().filter("autoLogin"::equals).count());
        assertNull(exitTaken);

        // A login done elsewhere, reported through the same callback, still leaves the state.
        report(LoginService.LoginStatus.LOGGED_IN, null);
        assertSame(state.getLoggedInState(), exitTaken);
    }

    @Test
    public void automaticLoginWithoutNetworkLeavesThroughTheInternetError() {
        StandardMobileLoginState state = enter(loginService(false, true));
        // NOT_LOGGED with NO_INTERNET leaves through the internet-error exit rather than waiting.
        report(LoginService.LoginStatus.NOT_LOGGED, LoginService.LoginError.NO_INTERNET);
        assertSame(state.getInternetErrorState(), exitTaken);
    }

    @Test
    public void automaticLoginRefusedWaitsForCredentialsInstead() {
        StandardMobileLoginState state = enter(loginService(false, true));
        // A refused automatic login is not an exit; the state keeps listening, and the later
        // LOGGED_IN still leaves.
        report(LoginService.LoginStatus.NOT_LOGGED, LoginService.LoginError.UNKNOWN_USER);
        assertNull(exitTaken);

        report(LoginService.LoginStatus.LOGGED_IN, null);
        assertSame(state.getLoggedInState(), exitTaken);
    }
}
