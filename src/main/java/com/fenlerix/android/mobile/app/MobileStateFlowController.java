/*
 * Decides which high-level state of the mobile app comes next, given the state just left and the
 * exit point it took. The constructor builds the initial UNINITIALIZED state and fills a map from
 * state id to a handler lambda; getNextState looks up the handler by the current state's id and
 * calls it. Each handler compares the exit point by identity with the getters of its state, then
 * builds a new state with services from the repository, or throws on an unknown exit. A normal
 * start runs UNINITIALIZED, ResolveDordeTorState, standard login, GPS check, StartValriLinState
 * and then MobileRunningState.
 */
package com.fenlerix.android.mobile.app;

import androidx.annotation.NonNull;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.mobile.app.dordetor.DefaultResolveDordeTorRequestFactory;
import com.fenlerix.android.mobile.app.dordetor.ResolveDordeTorState;
import com.fenlerix.android.mobile.app.stateMachine.CheckPartnerEligibilityState;
import com.fenlerix.android.mobile.app.stateMachine.MobileInvalidSessionKeyState;
import com.fenlerix.android.mobile.app.stateMachine.MobileRunningState;
import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService;
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService;
import com.fenlerix.android.mobile.services.statemachine.CheckGpsStateMobile;
import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateFlowController;
import com.fenlerix.coyote.services.stateMachine.State;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;
import com.fenlerix.coyote.services.stateMachine.states.QuitState;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;
import com.fenlerix.coyote.services.stateMachine.states.SessionLostState;
import com.fenlerix.coyote.services.stateMachine.states.SimpleCoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.states.StartValriLinState;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * State flow controller compatible with mobile differences.
 */
class MobileStateFlowController implements CoyoteStateFlowController {

    /**
     * Returned by getInitialState; it leaves only on EVENT_START, which handleUninitialized turns
     * into a ResolveDordeTorState.
     */
    private SimpleCoyoteHLState initialState;
    private ServiceRepository serviceRepository;
    /**
     * A shared instance, because handleRefreshFail recognizes exits by identity: the exit
     * registered on a REFRESH_FAIL state must be this very object to lead to sign-out.
     */
    private GenericExitPoint refreshFailRetryExit = new GenericExitPoint("RefreshFailRetry");
    /**
     * Matched in handleRefreshFail, where it leads to MobileRunningState instead of sign-out.
     */
    private GenericExitPoint refreshFailBlockedExit = new GenericExitPoint("RefreshFailBlocked");
    /**
     * One handler per state id; an id missing from this map makes getNextState throw, as with the
     * SERVER_BLOCK state built by handleRunning.
     */
    private Map<CoyoteHLStateId, StateExitHandler> exitHandlers = new HashMap<>();

    MobileStateFlowController(ServiceRepository serviceRepository, Settings settings) {
        this.serviceRepository = serviceRepository;

        // The handler for UNINITIALIZED ignores the exit point, so any exit from this state leads
        // to resolving DordeTor.
        initialState = new SimpleCoyoteHLState(CoyoteHLStateId.UNINITIALIZED);
        // The label only shows up in toString, for example in the unknownExitPoint message;
        // matching is by object identity.
        initialState.addEventExitPoint(CoyoteEvent.EVENT_START, new GenericExitPoint("EventStart"));

        // Each lambda casts the state to the class that the creating code pairs with that id, so
        // the class built for an id and the cast here must agree.
        exitHandlers.put(CoyoteHLStateId.UNINITIALIZED, (state, e) -> handleUninitialized());
        exitHandlers.put(CoyoteHLStateId.CHECK_GPS,(state, e) -> handleCheckGps((CheckGpsStateMobile)state, e));
        exitHandlers.put(CoyoteHLStateId.GET_DEVICE_ID,(state, e) -> handleResolveDordeTor((ResolveDordeTorState)state, e));
        exitHandlers.put(CoyoteHLStateId.COYOTE_SERVICE, (state, e) -> handleValriLin((StartValriLinState)state, e));
        exitHandlers.put(CoyoteHLStateId.REFRESH,(state, e) -> handleRefresh((RefreshState)state, e));
        exitHandlers.put(CoyoteHLStateId.LOGIN, (state, e) -> handleStandardLogin((StandardMobileLoginState)state, e));
        exitHandlers.put(CoyoteHLStateId.RUNNING,(state, e) -> handleRunning((MobileRunningState)state, e));
        exitHandlers.put(CoyoteHLStateId.REMOTE_DB_AUTH_FAIL,(state, e) -> handleRemoteDbAuthFail(state, e));
        exitHandlers.put(CoyoteHLStateId.REFRESH_FAIL,(state, e) -> handleRefreshFail(state, e));
        exitHandlers.put(CoyoteHLStateId.REMOTE_DB_ERROR,(state, e) -> handleRemoteDbError(this, state, e));
        // Any exit from sign-out, whether success or failure, leads back to the standard login
        // state.
        exitHandlers.put(CoyoteHLStateId.SIGNOUT,(state, e) -> handleSignOut());
        exitHandlers.put(CoyoteHLStateId.PARTNER_STATE,(state, e) -> handlePartnerAutoSignIn((PartnerAutoSignInState) state, e));
        exitHandlers.put(CoyoteHLStateId.CHECK_PARTNER_ELIGIBILITY, (state, e) -> handleCheckPartnerEligibility((CheckPartnerEligibilityState) state, e));
        exitHandlers.put(CoyoteHLStateId.INVALID_SESSION_KEY, (state, e) -> handleInvalidSessionKey((MobileInvalidSessionKeyState) state, e));
        exitHandlers.put(CoyoteHLStateId.SESSION_KEY_EXPIRED, (state, e) -> handleSessionKeyExpired(state, e));
    }

    /**
     * Declared to return a state so handlers can end with return unknownExitPoint(...), but it
     * always throws IllegalStateException naming the exit label and the state.
     */
    private CoyoteHLState unknownExitPoint(State<CoyoteHLState> state, StateExitPoint e) {
        throw new IllegalStateException("Unknown exit point " + e + " for state " + state);
    }

    /**
     * Each create method builds a fresh state per transition and fetches its services from the
     * repository at that moment.
     */
    @NonNull
    private CoyoteHLState createStandardLoginState() {
        return new StandardMobileLoginState(serviceRepository.getService(LoginService.class));
    }

    @NonNull
    private CoyoteHLState createPartnerAutoSignInState() {
        PartnerSignInService partnerSignInService= serviceRepository.getService(PartnerSignInService.class);
        PartnerBonusService partnerBonusService = serviceRepository.getService(PartnerBonusService.class);
        OperatorSettings operatorSettings = serviceRepository.getService(OperatorSettings.class);
        OperatorService operatorService = serviceRepository.getService(OperatorService.class);
        // Partner auto sign-in needs four services, and each one is looked up on every call.
        return new PartnerAutoSignInState(partnerSignInService, partnerBonusService, operatorSettings, operatorService);
    }

    @NonNull
    private CoyoteHLState createRefreshState() {
        RefreshService refreshService = serviceRepository.getService(RefreshService.class);
        return new RefreshState(refreshService);
    }

    @NonNull
    private CoyoteHLState createResolveDordeTorState() {
        ThreadDispatcherService threadDispatcherService = serviceRepository.getService(ThreadDispatcherService.class);
        // The request factory gets the ValriLin instance and the thread dispatcher; the state
        // itself gets device info and the factory.
        DefaultResolveDordeTorRequestFactory requestFactory = new DefaultResolveDordeTorRequestFactory(serviceRepository.getService(ValriLin.class), threadDispatcherService);
        return new ResolveDordeTorState(serviceRepository.getService(DeviceInfo.class), requestFactory);
    }

    @NonNull
    private CoyoteHLState createSignOutState() {
        return new MobileSignOutState(serviceRepository.getService(LoginService.class));
    }
    
    /**
     * Every exit from REMOTE_DB_ERROR, whatever its exit point, returns to a new
     * MobileRunningState.
     */
    public static CoyoteHLState handleRemoteDbError(
        MobileStateFlowController mobileStateFlowController, State state, 
        StateExitPoint e
    ) {
        return new MobileRunningState();
    }

    private CoyoteHLState handleCheckGps(CheckGpsStateMobile state, StateExitPoint e) {
        // A GPS OK exit starts ValriLin with false, while the refresh path passes true.
        if (e == state.getSignOutExitPoint()) {
            return createSignOutState();
        } else if (e == state.getGpsOkExitPoint()) {
            return new StartValriLinState(false);
        }
        return unknownExitPoint(state, e);
    }

    /**
     * Eligible users go to partner auto sign-in, and all others go to standard login.
     */
    private CoyoteHLState handleCheckPartnerEligibility(CheckPartnerEligibilityState state, StateExitPoint event) {
        if(event == state.getEligibleExitPoint()) {
            return createPartnerAutoSignInState();
        } else if (event == state.getNotEligibleExitPoint()) {
            return createStandardLoginState();
        }
        return unknownExitPoint(state, event);
    }

    private CoyoteHLState handleResolveDordeTor(ResolveDordeTorState state, StateExitPoint e) {
        // A resolved exit leads to standard login, not straight to running.
        if (e == state.getQuitExitPoint()) {
            return new QuitState();
        } else if (e == state.getResolvedExitPoint()) {
            return createStandardLoginState();
        }
        return unknownExitPoint(state, e);
    }

    /**
     * Sign-out is the only exit accepted here; any other exit throws.
     */
    private CoyoteHLState handleInvalidSessionKey(MobileInvalidSessionKeyState state, StateExitPoint e) {
        if(e == state.getSignOutExitPoint()) {
            return createSignOutState();
        } else {
            return unknownExitPoint(state, e);
        }
    }

    private CoyoteHLState handleStandardLogin(StandardMobileLoginState standardMobileLoginState, StateExitPoint e) {
        // On this path ValriLin starts only after both login and the GPS check succeed.
        if (e == standardMobileLoginState.getLoginOkExitPoint()) {
            // Login OK
            return new CheckGpsStateMobile(serviceRepository.getService(PositioningService.class));
        } else if (e == standardMobileLoginState.getQuitExitPoint()) {
            return new QuitState();
        } else if (e == standardMobileLoginState.getCheckPartnerEligibilityExitPoint()) {
            // That state then leads either to partner sign-in or back to standard login.
            return new CheckPartnerEligibilityState();
        } else if (e == standardMobileLoginState.getPartnerSignInExitPoint()) {
            return createPartnerAutoSignInState();
        }
        return unknownExitPoint(standardMobileLoginState, e);
    }

    private CoyoteHLState handlePartnerAutoSignIn(PartnerAutoSignInState partnerAutoSignInState, StateExitPoint stateExitPoint) {
        if(
            stateExitPoint == partnerAutoSignInState.getSignInOkExitPoint() ||
            stateExitPoint == partnerAutoSignInState.getAlreadySignedInExitPoint()
        ) {
            // A fresh sign-in and an existing one are treated alike: ValriLin starts with the
            // operator setting shouldSkipRefresh as its flag.
            OperatorSettings operatorSettings = serviceRepository.getService(OperatorSettings.class);
            return new StartValriLinState(operatorSettings.shouldSkipRefresh());
        } else if(stateExitPoint == partnerAutoSignInState.getRefreshExitPoint()) {
            return createRefreshState();
        } else if(stateExitPoint == partnerAutoSignInState.getStandardLoginExitPoint()) {
            return createStandardLoginState();
        } else if (stateExitPoint == partnerAutoSignInState.getSignOutExitPoint()) {
            return createSignOutState();
        }
        return unknownExitPoint(partnerAutoSignInState, stateExitPoint);
    }

    private CoyoteHLState handleRefresh(RefreshState refreshState, StateExitPoint e) {
        if (e == refreshState.getRefreshOkExitPoint()) {
            // Passes true, whereas the GPS path and session key expiry pass false.
            return new StartValriLinState(true);
        } else if (e == refreshState.getSignOutExitPoint()) {
            return createSignOutState();
        } else if (e == refreshState.getQuitExitPoint()) {
            return new QuitState();
        } else if (e==refreshState.getResolveDordeTorExitPoint()) {
            // Refresh can send the flow back to resolving DordeTor, which then leads to standard
            // login again.
            return createResolveDordeTorState();
        } else if(e==refreshState.getPartnerSignInExitPoint()) {
            return createPartnerAutoSignInState();
        } else if (e == refreshState.getRefreshFailExitPoint()) {
            // Left on a login retry (the match block dialog), which handleRefreshFail sends to
            // sign-out.
            SimpleCoyoteHLState refreshFailState = new SimpleCoyoteHLState(CoyoteHLStateId.REFRESH_FAIL);
            refreshFailState.addEventExitPoint(CoyoteEvent.EVENT_LOGIN_WS_RETRY, refreshFailRetryExit);
            return refreshFailState;
        }
        return unknownExitPoint(refreshState, e);
    }

    private CoyoteHLState handleRefreshFail(State state, StateExitPoint e) {
        // Compared by identity with the shared fields: the retry exit leads to sign-out and the
        // blocked exit to running.
        if (e == refreshFailRetryExit) {
            return createSignOutState();
        } else if (e == refreshFailBlockedExit) {
            return new MobileRunningState();
        }
        return unknownExitPoint(state, e);
    }

    private CoyoteHLState handleRemoteDbAuthFail(State state, StateExitPoint e) {
        // Any exit from REMOTE_DB_AUTH_FAIL first clears the login session key, then returns to
        // running without restarting ValriLin.
        serviceRepository.getService(LoginService.class).clearSessionKey();
        return new MobileRunningState();
    }

    /**
     * Three different exits here lead to a new sign-out state: sign-out, session sign-out and
     * forced sign-out.
     */
    private CoyoteHLState handleRunning(MobileRunningState mobileRunningState, StateExitPoint e) {
        if (e == mobileRunningState.getQuitExitPoint()) {
            return new QuitState();
        } else if (e == mobileRunningState.getServerBlockExitPoint()) {
            // SERVER_BLOCK has no handler in the map, so getNextState throws if this state ever
            // exits.
            return new SimpleCoyoteHLState(CoyoteHLStateId.SERVER_BLOCK);
        } else if (e == mobileRunningState.getRemoteDbErrorExitPoint()) {
            // Built the same way in handleValriLin. Keep both in step, since only the
            // EVENT_REMOTE_DB_OK exit is registered and handleRemoteDbError treats any exit as
            // back to running.
            SimpleCoyoteHLState remoteDbErrorState = new SimpleCoyoteHLState(CoyoteHLStateId.REMOTE_DB_ERROR);
            remoteDbErrorState.addEventExitPoint(CoyoteEvent.EVENT_REMOTE_DB_OK, new GenericExitPoint("RemoteDbOk"));
            return remoteDbErrorState;
        } else if (e == mobileRunningState.getRemoteDbAuthFailExitPoint()) {
            SimpleCoyoteHLState authFailState = new SimpleCoyoteHLState(CoyoteHLStateId.REMOTE_DB_AUTH_FAIL);
            // The retry exit goes to handleRemoteDbAuthFail, which accepts any exit.
            authFailState.addEventExitPoint(CoyoteEvent.EVENT_LOGIN_WS_RETRY, new GenericExitPoint("LoginWsRetry"));
            return authFailState;
        } else if (e == mobileRunningState.getSignOutExitPoint()) {
            return createSignOutState();
        } else if (e == mobileRunningState.getRefreshExitPoint()) {
            // Running can go back through a refresh, which on success starts ValriLin with true
            // and returns to running.
            return createRefreshState();
        } else if (e== mobileRunningState.getSessionSignOutExitPoint()) {
            return createSignOutState();
        } else if(e==mobileRunningState.getSessionLostExitPoint()) {
            return new SessionLostState();
        } else if(e == mobileRunningState.getInvalidSessionKeyExitPoint()) {
            return new MobileInvalidSessionKeyState();
        } else if (e==mobileRunningState.getPartnerSignInExitPoint()) {
            return createPartnerAutoSignInState();
        } else if(e ==mobileRunningState.getSessionKeyExpiredExitPoint()) {
            // Built the same way in handleValriLin. On EVENT_LOGIN_WS_RETRY,
            // handleSessionKeyExpired clears the key and restarts the service.
            SimpleCoyoteHLState sessionKeyExpiredState = new SimpleCoyoteHLState(CoyoteHLStateId.SESSION_KEY_EXPIRED);
            sessionKeyExpiredState.addEventExitPoint(CoyoteEvent.EVENT_LOGIN_WS_RETRY, new GenericExitPoint("LoginWsRetry"));
            return sessionKeyExpiredState;
        } else if (e == mobileRunningState.getForcedSignOutExitPoint()) {
            return createSignOutState();
        }
        return unknownExitPoint(mobileRunningState, e);
    }

    /**
     * Any exit is accepted here; after the key is cleared, ValriLin starts again with false.
     */
    private CoyoteHLState handleSessionKeyExpired(State<CoyoteHLState> state, StateExitPoint stateExitPoint) {
        // There must be no more sessionkey
        LoginService loginService = serviceRepository.getService(LoginService.class);
        loginService.clearSessionKey();
        return new StartValriLinState(false);
    }

    private CoyoteHLState handleSignOut() {
        return createStandardLoginState();
    }

    /**
     * A started exit leads to running. The database error and the expired session key produce the
     * same intermediate states as in handleRunning. An aborted expired key and sign-out both lead
     * to the sign-out state.
     */
    private CoyoteHLState handleValriLin(StartValriLinState startValriLinState, StateExitPoint e) {
        if (e == startValriLinState.getValriLinStartedExitPoint()) {
            return new MobileRunningState();
        } else if (e == startValriLinState.getRefreshRequiredExitPoint()) {
            return createRefreshState();
        } else if (e == startValriLinState.getCouchbaseErrorExitPoint()) {
            SimpleCoyoteHLState remoteDbErrorState = new SimpleCoyoteHLState(CoyoteHLStateId.REMOTE_DB_ERROR);
            remoteDbErrorState.addEventExitPoint(CoyoteEvent.EVENT_REMOTE_DB_OK, new GenericExitPoint("RemoteDbOk"));
            return remoteDbErrorState;
        } else if (e == startValriLinState.getSessionKeyExpiredAbortExitPoint()) {
            return createSignOutState();
        } else if (e == startValriLinState.getSessionLostExitPoint()) {
            return new SessionLostState();
        } else if(e == startValriLinState.getInvalidSessionKeyExitPoint()) {
            return new MobileInvalidSessionKeyState();
        } else if(e == startValriLinState.getCheckPartnerExitPoint()) {
            return createPartnerAutoSignInState();
        } else if (e== startValriLinState.getSessionKeyExpiredExitPoint()) {
            SimpleCoyoteHLState sessionKeyExpiredState = new SimpleCoyoteHLState(CoyoteHLStateId.SESSION_KEY_EXPIRED);
            sessionKeyExpiredState.addEventExitPoint(CoyoteEvent.EVENT_LOGIN_WS_RETRY, new GenericExitPoint("LoginWsRetry"));
            return sessionKeyExpiredState;
        } else if(e== startValriLinState.getSignoutExitPoint()) {
            return createSignOutState();
        }
        return unknownExitPoint(startValriLinState, e);
    }

    @NonNull
    private CoyoteHLState handleUninitialized() {
        // After EVENT_START, the flow always goes to the ResolveDordeTor state first.
        return createResolveDordeTorState();
    }

    /**
     * An exit point with no behaviour beyond its label; every instance is distinct, so == tells
     * exits apart even when labels repeat, as with the several LoginWsRetry exits.
     */
    private class GenericExitPoint implements StateExitPoint {
        private String label;

        GenericExitPoint(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    @Override
    public CoyoteHLState getInitialState() {
        // Always the same instance built in the constructor, never a fresh state.
        return initialState;
    }

    @Override
    public State<CoyoteHLState> getNextState(State<CoyoteHLState> state, StateExitPoint e) {
        // Every state passed in must be a CoyoteHLState, because only those carry the id used as
        // the map key.
        CoyoteHLState hlState = (CoyoteHLState) state;
        StateExitHandler exitHandler = exitHandlers.get(hlState.getId());
        if (exitHandler == null) {
            // An id without a handler raises a RuntimeException instead of leaving the machine in
            // its current state.
            throw new RuntimeException("No state exit handler is defined for state " + hlState.getId());
        }
        return exitHandler.handleExit(state, e);
    }

    /**
     * Signature shared by the map's lambdas: it takes the state just left and the exit it took,
     * and returns the next state.
     */
    private interface StateExitHandler {
        CoyoteHLState handleExit(State<CoyoteHLState> state, StateExitPoint e);
    }
}
