/*
 * Checks the sign-out state against a LoginService built as a dynamic proxy, run inside a real
 * StateMachineEngine whose resolver only records the exit point. The proxy logs every method name
 * in calls and keeps the registered status callbacks, which report then drives by hand to play the
 * service's answers. Entering the state must request exactly one signOut, and status reports alone
 * never pick an exit. complete() then leaves through signedOutSuccess or signedOutError, depending
 * on the status reported. Entering without a session throws IllegalStateException.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
 * The sign-out step: it asks the login service to sign out and leaves, once completed, through
 * the exit that matches the service's answer.
 */
public class MobileSignOutStateTest {

    /**
     * Names of every proxied method call, in call order, so a test can count how often signOut was
     * asked for.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Callbacks the state has registered and not yet removed; report delivers statuses to these.
     */
    private final List<LoginService.LoginStatusCallback> callbacks = new ArrayList<>();
    /**
     * Exit point handed to the engine's resolver; stays null while the state has not left.
     */
    private ExitPoint exitTaken;

    /**
     * isLoggedIn always answers loggedIn; any other method answers false when it returns boolean
     * and null otherwise, so signOut does nothing but get logged.
     */
    private LoginService loginService(boolean loggedIn) {
        return (LoginService) Proxy.newProxyInstance(LoginService.class.getClassLoader(), new Class<?>[]{LoginService.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "isLoggedIn":
                            return loggedIn;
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

    private MobileSignOutState enter(LoginService loginService) {
        MobileSignOutState state = new MobileSignOutState(loginService);
        // The resolver must give the engine a next state, so it hands back a
        // CheckPartnerEligibilityState after recording the exit.
        new StateMachineEngine<HighLevelState>("test", state, (from, exitPoint) -> {
            exitTaken = exitPoint;
            return new CheckPartnerEligibilityState();
        }).start();
        return state;
    }

    private void report(LoginService.LoginStatus status) {
        // Iterates a copy because a callback that removes itself while it runs would otherwise
        // change the list during the loop.
        for (LoginService.LoginStatusCallback callback : new ArrayList<>(callbacks)) {
            callback.onLoginStatus(status, null, new ValueHolder(0));
        }
    }

    @Test
    public void signedOutSessionLeavesThroughSuccessOnceCompleted() {
        MobileSignOutState state = enter(loginService(true));
        // Entering alone sends exactly one sign-out request.
        assertEquals(1, calls.stream().filter("signOut"::equals).count());

        report(LoginService.LoginStatus.SIGNING_OUT);
        report(LoginService.LoginStatus.SIGNED_OUT);
        // Even a SIGNED_OUT report chooses no exit until complete() is called.
        assertNull(exitTaken);

        state.complete();
        assertEquals("signedOutSuccess", exitTaken.toString());
    }

    @Test
    public void stillLoggedInAfterTheRequestLeavesThroughTheError() {
        MobileSignOutState state = enter(loginService(true));
        // The session still reports LOGGED_IN after signOut, so completing counts as a failed
        // sign-out.
        report(LoginService.LoginStatus.LOGGED_IN);

        state.complete();
        assertEquals("signedOutError", exitTaken.toString());
    }

    @Test(expected = IllegalStateException.class)
    public void signingOutWithoutASessionIsRefused() {
        // With isLoggedIn answering false, entering the state throws.
        enter(loginService(false));
    }
}
