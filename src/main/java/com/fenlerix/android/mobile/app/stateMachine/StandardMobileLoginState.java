/*
 * High-level login state that decides, once the state machine attaches it, whether the user is
 * already logged in, can be logged in from saved credentials, or must enter credentials, and then
 * waits for login statuses. The state is registered with the login service from construction until
 * a final status or stop(), and it ends with the loggedIn or loginInternetError exit. The two
 * login methods let a screen send a request and get its result through a one-shot listener of its
 * own, alongside this state's registration. Sub-state changes are pushed to LoginSubStateListener
 * instances.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import app.actions.CodeResolver;

import log.LogDelegate;
import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.StateEvent;
import statemachine2.State;
import statemachine2.StateMachineEngine;

public final class StandardMobileLoginState implements HighLevelState, LoginService.LoginStatusCallback {

    private final class LoginStateTransition extends NamedExitPoint {
        LoginStateTransition(String stateName) {
            super(stateName);
        }
    }

    /**
     * Gates onLoginStatus: statuses are handled only while it is LOGGING_IN or
     * WAITING_FOR_CREDENTIALS.
     */
    private StandardLoginSubState subState = StandardLoginSubState.UNINITIALIZED;
    private UniqueSafelyIterableArrayList<LoginSubStateListener> listeners = new UniqueSafelyIterableArrayList<>();
    /**
     * Exits the owner matches by name. This class takes loggedIn, loginInternetError and, through
     * startBonusCheck, checkBonusPartner; checkPartnerEligibility is only handed out by its
     * getter.
     */
    private ExitPoint loggedInState = new LoginStateTransition("loggedIn");
    private ExitPoint checkPartnerEligibilityState = new LoginStateTransition("checkPartnerEligibility");
    private ExitPoint checkBonusPartnerState = new LoginStateTransition("checkBonusPartner");
    private final ExitPoint internetErrorState = new LoginStateTransition("loginInternetError");
    private State.StateOwner<HighLevelState> callback;
    private LoginService loginService;

    /**
     * ERROR is never set by this class; the other values follow setOwner and onLoginStatus.
     */
    public enum StandardLoginSubState {
        UNINITIALIZED,
        LOGGING_IN,
        WAITING_FOR_CREDENTIALS,
        ERROR,
        ERROR_NO_INTERNET,
        FINISHED
    }

    /**
     * Same signature as LoginCompletionCallback; loginWithAccount uses this one, while
     * loginWithCredentials takes the other.
     */
    public interface LoginViewCallback {
        void onLoginResult(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver);
    }

    public interface LoginCompletionCallback {
        void onLoginResult(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver);
    }

    public interface LoginSubStateListener {
        void onSubStateChanged(StandardLoginSubState i);
    }

    public StandardMobileLoginState(final LoginService loginService) {
        this.loginService = loginService;
        loginService.addLoginStatusCallback(this);
    }

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> stateContext) {
        callback = stateContext;
        // Three starting paths: if already logged in, the state exits at once with FINISHED; with
        // saved credentials it starts autoLogin in LOGGING_IN; otherwise it waits in
        // WAITING_FOR_CREDENTIALS for a login made elsewhere, such as through loginWithAccount.
        if (loginService.isLoggedIn()) {
            setSubState(StandardLoginSubState.FINISHED);
            ((StateMachineEngine) callback).onExitPoint(this, loggedInState);
        }
        else if (loginService.hasSavedCredentials()) {
            setSubState(StandardLoginSubState.LOGGING_IN);
            loginService.autoLogin();
        }
        else {
            setSubState(StandardLoginSubState.WAITING_FOR_CREDENTIALS);
        }
    }

    @Override
    public final void fire(StateEvent stateEvent) throws NoTransitionDefinedException {
        // handle nothing
    }

    @Override
    public final void onLoginStatus(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
        // Example: in LOGGING_IN, a NO_INTERNET error exits through loginInternetError; any other
        // error drops to WAITING_FOR_CREDENTIALS, after which errors are ignored and only
        // LOGGED_IN still ends the state with the loggedIn exit.
        if (subState == StandardLoginSubState.LOGGING_IN || subState == StandardLoginSubState.WAITING_FOR_CREDENTIALS) {
            if (loginStatus == LoginService.LoginStatus.LOGGED_IN) {
                setSubState(StandardLoginSubState.FINISHED);
                // The sub-state is set before the exit and the callback is removed after it, so
                // listeners see FINISHED before the owner moves on.
                notifyCallback(loggedInState);
                loginService.removeLoginStatusCallback(this);
            }
            else if (subState != StandardLoginSubState.WAITING_FOR_CREDENTIALS && loginError != null) {
                // codeResolver is dereferenced here, so it must be non-null whenever an error
                // arrives in LOGGING_IN.
                LogDelegate.INSTANCE.trace("Error during login : " + loginError + " (errorCode=" + codeResolver.size() + ")");
                if (loginError == LoginService.LoginError.NO_INTERNET) {
                    setSubState(StandardLoginSubState.ERROR_NO_INTERNET);
                    notifyCallback(internetErrorState);
                    loginService.removeLoginStatusCallback(this);
                }
                else {
                    setSubState(StandardLoginSubState.WAITING_FOR_CREDENTIALS);
                }
            }
        }
    }

    final void setSubState(StandardLoginSubState newState) {
        LogDelegate.INSTANCE.warn("[MobileLoginState] change state " + subState + " => " + newState);
        subState = newState;
        // The loop variable shadows the field, which already holds newState.
        for (LoginSubStateListener subState : listeners) {
            subState.onSubStateChanged(newState);
        }
    }

    /**
     * No exit is taken before setOwner() has stored the owner.
     */
    private void notifyCallback(ExitPoint exitPoint) {
        if (callback != null) {
            ((StateMachineEngine) callback).onExitPoint(this, exitPoint);
        }
    }

    /**
     * Sends the request first and only then adds a one-shot listener for its result. The register
     * screen's fields go to the login service's account creation (login, password, country,
     * opt-in, phone number).
     */
    public final void loginWithCredentials(final String login, final String password,
                                           final String organizationId, final boolean memorizeCredentials, final String userId,
                                           final LoginCompletionCallback userCallback) {
        loginService.createAccount(login, password, organizationId, memorizeCredentials, userId);
        // This state stays registered as well, so a LOGGED_IN result also reaches onLoginStatus
        // above and may take the loggedIn exit, besides being forwarded to userCallback.
        loginService.addLoginStatusCallback(new LoginService.LoginStatusCallback() {
            @Override
            public final void onLoginStatus(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
                // The request's CREATING_ACCOUNT is dispatched later on the BackgroundExecutor and
                // may reach this listener; removed before forwarding the result, so only it is handled.
                if (loginStatus == LoginService.LoginStatus.CREATING_ACCOUNT) {
                    return;
                }
                loginService.removeLoginStatusCallback(this);
                // The listener is removed before userCallback runs, so a new login started from
                // inside userCallback gets its own listener, and this one does not see its
                // statuses.
                userCallback.onLoginResult(loginStatus, loginError, codeResolver);
            }
        });
    }

    /**
     * Same pattern as loginWithCredentials: the request is sent, then a one-shot listener is
     * added.
     */
    public final void loginWithAccount(final String login, final String password,
                                       final LoginViewCallback userCallback) {
        loginService.loginWithCredentials(login, password);
        loginService.addLoginStatusCallback(new LoginService.LoginStatusCallback() {
            @Override
            public final void onLoginStatus(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
                // The request's LOGGING_IN is dispatched later on the BackgroundExecutor and may
                // reach this listener; removed before forwarding the result, so only it is handled.
                if (loginStatus == LoginService.LoginStatus.LOGGING_IN) {
                    return;
                }
                loginService.removeLoginStatusCallback(this);
                userCallback.onLoginResult(loginStatus, loginError, codeResolver);
            }
        });
    }

    public final ExitPoint getCheckPartnerEligibilityState() {
        return checkPartnerEligibilityState;
    }

    public final ExitPoint getInternetErrorState() {
        return internetErrorState;
    }

    public final ExitPoint getCheckBonusPartnerState() {
        return checkBonusPartnerState;
    }

    public final ExitPoint getLoggedInState() {
        return loggedInState;
    }

    public final void addListener(LoginSubStateListener listener) {
        listeners.add(listener);
    }

    public final void startBonusCheck() {
        // Goes through notifyCallback, so before setOwner() the call does nothing; the sub-state
        // and the login callback are left as they are.
        this.notifyCallback(checkBonusPartnerState);
    }

    public final void stop() {
        // Ends login-status handling for this state; the one-shot listeners from the login methods
        // stay until they receive a result.
        loginService.removeLoginStatusCallback(this);
    }

    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.LOGIN;
    }

    @Override
    public final String toString() {
        return "[StandardLoginState]";
    }
}
