/*
 * Resolves the app's high-level state flow: the framework asks resolveInitialState for the start
 * state, then calls resolveNext each time a state leaves through an exit point. resolveNext looks
 * up an ExitHandler by the current state's id in a map filled once in the constructor. Each
 * handler is a small router object holding this machine and an index, and it calls back into one
 * static route method. Each route method casts the state to the class it expects, compares the
 * exit point by reference against that state's exit point getters, and builds a fresh next state,
 * throwing through unknownExit when nothing matches. Services injected at construction are shared
 * by every state built here, while RefreshService and Startable are fetched from Koin whenever
 * such a state is created.
 */
package com.fenlerix.android.mobile.app;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState;
import com.fenlerix.android.mobile.app.stateMachine.PartnerAutoSignInState;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService;
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService;
import com.fenlerix.android.mobile.services.statemachine.CheckGpsStateMobile;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;

import com.fenlerix.android.mobile.services.login.LoginStageService;
import app.statemachine2.GenericState;
import app.statemachine2.QuitState;
import app.statemachine2.SessionLostState;
import app.statemachine2.StartValriLin;
import app.dordetor.DordeTorResolverFactory;
import app.dordetor.DordeTorState;
import org.koin.java.KoinJavaComponent;
import app.position.speed.PositionService;
import app.remotedb.Startable;
import app.state.CheckPartnerEligibilityState;
import app.state.RemoteDbSyncState;
import app.state.RunningState;
import app.state.SignOutState;
import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.State;
import statemachine2.StateResolver;
import telemetry.MonitoringHub;

import java.util.HashMap;

/**
 * Package-private, so the router classes in this package can reach its static route methods while
 * outside code cannot construct it.
 */
final class MobileStateMachine implements StateResolver {

    /**
     * Maps each CoyoteHLStateId to its ExitHandler. It is a raw HashMap, so resolveNext casts what
     * it gets back, and a state whose id has no entry makes resolveNext throw.
     */
    private final HashMap handlers;
    private final LoginService loginService;
    private final PartnerBonusService partnerBonusService;
    private final PositionService gpsSource;
    private final LoginStageService bootstrap;
    private final ValriLin valriLin;
    /**
     * Passed to every DordeTorState, whether it is built by routeRefreshStart or by routeRefresh.
     */
    private final MonitoringHub refreshConfig;
    private final PartnerSignInService partnerSignInService;
    private final OperatorSettings operatorSettings;
    private final OperatorService operatorService;
    private final ThreadDispatcherService threadDispatcher;
    /**
     * Compared by identity in routeRetryFromFail, which serves REFRESH_FAIL: a RefreshFailRetry
     * exit leads to a MobileSignOutState and a RefreshFailBlocked exit leads to a new
     * RunningState.
     */
    private final NamedExitPoint retryFailState;
    private final NamedExitPoint blockedFailState;
    /**
     * Start state with id UNINITIALIZED; the transition added in the constructor fires on
     * EVENT_START.
     */
    private final GenericState currentState;

    MobileStateMachine(LoginStageService bootstrap,
                       OperatorSettings opSettings,
                       PartnerSignInService partnerSIS,
                       PartnerBonusService pbs,
                       OperatorService opSvc,
                       LoginService loginIds,
                       ThreadDispatcherService threadDispatcher,
                       ValriLin coyoteSvc,
                       MonitoringHub refreshCfg,
                       PositionService gpsSource) {
        handlers = new HashMap();
        retryFailState = new NamedExitPoint("RefreshFailRetry");
        blockedFailState = new NamedExitPoint("RefreshFailBlocked");
        this.bootstrap = bootstrap;
        operatorSettings = opSettings;
        partnerSignInService = partnerSIS;
        partnerBonusService = pbs;
        operatorService = opSvc;
        loginService = loginIds;
        this.threadDispatcher = threadDispatcher;
        valriLin = coyoteSvc;
        refreshConfig = refreshCfg;
        this.gpsSource = gpsSource;
        CoyoteHLStateId uninitialized = CoyoteHLStateId.UNINITIALIZED;
        // Built once, so resolveInitialState always returns this same instance.
        currentState = new GenericState(uninitialized);
        // Whatever exit point leaves this state, its handler (UninitializedExitRouter index 0)
        // ignores it and moves to a DordeTorState.
        currentState.addTransition(CoyoteEvent.EVENT_START, new NamedExitPoint("EventStart"));
        // Each router receives this while construction is still running, but it only uses it when
        // resolveNext calls it later. The index picks which static route the router calls, so one
        // router class can serve two or three state ids.
        handlers.put(uninitialized, new UninitializedExitRouter(this, 0));
        handlers.put(CoyoteHLStateId.GET_DEVICE_ID, new UninitializedExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.LOGIN, new LoginExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.CHECK_PARTNER_ELIGIBILITY,
                new PartnerEligibilityExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.PARTNER_STATE, new PartnerStateExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.REMOTE_DB_SYNC, new RemoteDbSyncExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.CHECK_GPS, new CheckGpsOrSessionKeyExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.COYOTE_SERVICE, new ValriLinExitRouter(this, 1));
        handlers.put(CoyoteHLStateId.REFRESH, new UninitializedExitRouter(this, 2));
        handlers.put(CoyoteHLStateId.RUNNING, new LoginExitRouter(this, 2));
        handlers.put(CoyoteHLStateId.REMOTE_DB_AUTH_FAIL,
                new LoginExitRouter(this, 0));
        handlers.put(CoyoteHLStateId.REFRESH_FAIL,
                new PartnerEligibilityExitRouter(this, 0));
        handlers.put(CoyoteHLStateId.REMOTE_DB_ERROR,
                new PartnerStateExitRouter(this, 0));
        handlers.put(CoyoteHLStateId.SIGNOUT, new RemoteDbSyncExitRouter(this, 0));
        // This handler casts the state to SignOutState, so the state carrying INVALID_SESSION_KEY
        // must be a SignOutState or routing throws ClassCastException.
        handlers.put(CoyoteHLStateId.INVALID_SESSION_KEY,
                new CheckGpsOrSessionKeyExitRouter(this, 0));
        // Serves the GenericState built with this id in routeRemoteDbState and routeRunning. Its
        // LoginWsRetry exit clears the session key and restarts StartValriLin(false).
        handlers.put(CoyoteHLStateId.SESSION_KEY_EXPIRED,
                new ValriLinExitRouter(this, 0));
    }

    /**
     * Ignores the state and exit point, so every exit from the initial state leads here. A new
     * DordeTorResolverFactory is built on each call from the shared ValriLin and thread
     * dispatcher.
     */
    public static HighLevelState routeRefreshStart(MobileStateMachine machine) {
        return new DordeTorState(machine.refreshConfig, new DordeTorResolverFactory(machine.valriLin, machine.threadDispatcher));
    }

    /**
     * Serves LOGIN. Unlike routePartnerAutoSignIn, the logged-in path here never consults
     * shouldSkipRefresh and always goes through RemoteDbSyncState, whose Startable is fetched from
     * Koin at transition time.
     */
    public static HighLevelState routeStandardLogin(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        StandardMobileLoginState loginState = (StandardMobileLoginState) state;
        if (exitPoint == loginState.getLoggedInState()) {
            return new RemoteDbSyncState(KoinJavaComponent.get(Startable.class), machine.bootstrap);
        } else if (exitPoint == loginState.getInternetErrorState()) {
            return new QuitState();
        } else if (exitPoint == loginState.getCheckPartnerEligibilityState()) {
            return new CheckPartnerEligibilityState();
        } else if (exitPoint == loginState.getCheckBonusPartnerState()) {
            return machine.newPartnerAutoSignInState();
        } else {
            return machine.unknownExit(state, exitPoint);
        }
    }

    /**
     * Serves CHECK_PARTNER_ELIGIBILITY: the partner exit enters partner auto sign-in, and the
     * login exit falls back to a fresh standard login state.
     */
    public static HighLevelState routeLoginResult(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        CheckPartnerEligibilityState eligibilityState = (CheckPartnerEligibilityState) state;
        if (exitPoint == eligibilityState.getPartnerState()) {
            return machine.newPartnerAutoSignInState();
        } else if (exitPoint == eligibilityState.getLoginState()) {
            return machine.newStandardLoginState();
        } else {
            return machine.unknownExit(state, exitPoint);
        }
    }

    public static HighLevelState routePartnerAutoSignIn(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        // This cast throws ClassCastException if the state registered under PARTNER_STATE is not a
        // PartnerAutoSignInState.
        PartnerAutoSignInState signInState = (PartnerAutoSignInState) state;
        // Both proceed exits share one target. When remote db sync is skipped they go straight to
        // StartValriLin(true). Other exits are tried in order, and an unmatched exit throws.
        return exitPoint != signInState.getCheckBonusOkState() && exitPoint != signInState.getSignedInState()
                ? (exitPoint == signInState.getRefreshState() ? machine.createRefreshState()
                        : (exitPoint == signInState.getBackToRegularLoginState() ? machine.newStandardLoginState()
                                : (exitPoint == signInState.getSignOutState() ? machine.newSignOutState()
                                        : machine.unknownExit(state, exitPoint))))
                : (machine.operatorSettings.shouldSkipRefresh() ? new StartValriLin(true)
                        : new RemoteDbSyncState(KoinJavaComponent.get(Startable.class), machine.bootstrap));
    }

    /**
     * Serves RUNNING. The sign-out, remote db abort and session key expired abort exits all go to
     * a MobileSignOutState. The invalid session key exit instead goes to a plain SignOutState,
     * whose handler later turns its sign-out exit into a MobileSignOutState.
     */
    public static HighLevelState routeRemoteDbState(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        RunningState runningState = (RunningState) state;
        if (exitPoint == runningState.getQuitState()) {
            return new QuitState();
        } else if (exitPoint == runningState.getServerBlockState()) {
            return new GenericState(CoyoteHLStateId.SERVER_BLOCK);
        } else if (exitPoint == runningState.getRemoteDbErrorState()) {
            // Its handler, PartnerStateExitRouter index 0, returns a RunningState for any exit, so
            // the RemoteDbOk transition resumes running.
            GenericState remoteDbError = new GenericState(CoyoteHLStateId.REMOTE_DB_ERROR);
            remoteDbError.addTransition(CoyoteEvent.EVENT_REMOTE_DB_OK, machine.new NamedExitPoint("RemoteDbOk"));
            return remoteDbError;
        } else if (exitPoint == runningState.getRemoteDbAuthFailedState()) {
            // On EVENT_LOGIN_WS_RETRY this state exits, and its handler clears the session key
            // before building a new RunningState.
            GenericState remoteDbAuthFail = new GenericState(CoyoteHLStateId.REMOTE_DB_AUTH_FAIL);
            remoteDbAuthFail.addTransition(CoyoteEvent.EVENT_LOGIN_WS_RETRY, machine.new NamedExitPoint("LoginWsRetry"));
            return remoteDbAuthFail;
        } else if (exitPoint == runningState.getSignOutState()) {
            return machine.newSignOutState();
        } else if (exitPoint == runningState.getRefreshState()) {
            return machine.createRefreshState();
        } else if (exitPoint == runningState.getRemoteDbAbortState()) {
            return machine.newSignOutState();
        } else if (exitPoint == runningState.getSessionLostState()) {
            return new SessionLostState();
        } else if (exitPoint == runningState.getInvalidSessionKeyState()) {
            return new SignOutState();
        } else if (exitPoint == runningState.getCheckPartnerState()) {
            return machine.newPartnerAutoSignInState();
        } else if (exitPoint == runningState.getSessionKeyExpiredState()) {
            // Has the same id and transition as in routeRunning, so the LoginWsRetry exit goes
            // through ValriLinExitRouter index 0, which clears the session key and yields
            // StartValriLin(false).
            GenericState sessionKeyExpired = new GenericState(CoyoteHLStateId.SESSION_KEY_EXPIRED);
            sessionKeyExpired.addTransition(CoyoteEvent.EVENT_LOGIN_WS_RETRY, machine.new NamedExitPoint("LoginWsRetry"));
            return sessionKeyExpired;
        } else if (exitPoint == runningState.getSessionKeyExpiredAbortState()) {
            return machine.newSignOutState();
        } else {
            return machine.unknownExit(state, exitPoint);
        }
    }

    /**
     * Serves REMOTE_DB_SYNC: the sync-start exit proceeds to a GPS check built on the shared
     * PositionService, and the sign-out exit signs out.
     */
    public static HighLevelState routeGpsCheck(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        RemoteDbSyncState syncState = (RemoteDbSyncState) state;
        return exitPoint == syncState.getSignOutState() ? machine.newSignOutState()
                : (exitPoint == syncState.getSyncStartState() ? new CheckGpsStateMobile(machine.gpsSource)
                        : machine.unknownExit(state, exitPoint));
    }

    /**
     * Serves REFRESH_FAIL and needs no cast, because it compares against the machine's own
     * retryFailState and blockedFailState rather than against getters on the state.
     */
    public static HighLevelState routeRetryFromFail(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        return exitPoint == machine.retryFailState ? machine.newSignOutState()
                : (exitPoint == machine.blockedFailState ? new RunningState()
                        : machine.unknownExit(state, exitPoint));
    }

    /**
     * Serves REMOTE_DB_AUTH_FAIL for any exit. The session key is cleared before the new
     * RunningState is created.
     */
    public static HighLevelState routeLoginCleanup(MobileStateMachine machine) {
        machine.loginService.clearSessionKey();
        return new RunningState();
    }

    /**
     * Serves INVALID_SESSION_KEY. Only the SignOutState's own sign-out exit point is accepted, and
     * it is replaced by a MobileSignOutState bound to the login service.
     */
    public static HighLevelState routeSignInRetry(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        if (exitPoint != ((SignOutState) state).getSignOutExitPoint()) {
            return machine.unknownExit(state, exitPoint);
        } else {
            return machine.newSignOutState();
        }
    }

    /**
     * Serves CHECK_GPS. Success starts StartValriLin with false, the same flag used after an
     * expired session key, while the refresh-ok and skip-refresh paths pass true.
     */
    public static HighLevelState routeCheckGps(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        CheckGpsStateMobile gpsState = (CheckGpsStateMobile) state;
        return exitPoint == gpsState.getSignOutState() ? machine.newSignOutState()
                : (exitPoint == gpsState.getSuccessState() ? new StartValriLin(false)
                        : machine.unknownExit(state, exitPoint));
    }

    /**
     * Serves REFRESH. A successful refresh starts StartValriLin(true), and the resolve-DordeTor
     * exit builds a DordeTorState exactly as routeRefreshStart does.
     */
    public static HighLevelState routeRefresh(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        RefreshState refreshState = (RefreshState) state;
        return exitPoint == refreshState.getRefreshOkExitPoint() ? new StartValriLin(true)
                : (exitPoint == refreshState.getSignOutExitPoint() ? machine.newSignOutState()
                        : (exitPoint == refreshState.getQuitExitPoint() ? new QuitState()
                                : (exitPoint == refreshState.getResolveDordeTorExitPoint()
                                        ? new DordeTorState(machine.refreshConfig, new DordeTorResolverFactory(machine.valriLin, machine.threadDispatcher))
                                        : (exitPoint == refreshState.getPartnerSignInExitPoint() ? machine.newPartnerAutoSignInState()
                                                : machine.unknownExit(state, exitPoint)))));
    }

    /**
     * Serves COYOTE_SERVICE and handles the same error exits as routeRemoteDbState with the same
     * targets. Service started yields RunningState, and refresh required yields a new
     * RefreshState.
     */
    public static HighLevelState routeRunning(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        StartValriLin startState = (StartValriLin) state;
        if (exitPoint == startState.getServiceStartedState()) {
            return new RunningState();
        } else if (exitPoint == startState.getRefreshRequiredState()) {
            return machine.createRefreshState();
        } else if (exitPoint == startState.getCouchbaseErrorState()) {
            // This error exit maps onto the REMOTE_DB_ERROR state, so recovery follows the same
            // RemoteDbOk route back to RunningState.
            GenericState remoteDbError = new GenericState(CoyoteHLStateId.REMOTE_DB_ERROR);
            remoteDbError.addTransition(CoyoteEvent.EVENT_REMOTE_DB_OK, machine.new NamedExitPoint("RemoteDbOk"));
            return remoteDbError;
        } else if (exitPoint == startState.getSignoutState()) {
            return machine.newSignOutState();
        } else if (exitPoint == startState.getSessionLostState()) {
            return new SessionLostState();
        } else if (exitPoint == startState.getInvalidKeyState()) {
            return new SignOutState();
        } else if (exitPoint == startState.getCheckPartnerState()) {
            return machine.newPartnerAutoSignInState();
        } else if (exitPoint == startState.getKeyExpiredState()) {
            GenericState sessionKeyExpired = new GenericState(CoyoteHLStateId.SESSION_KEY_EXPIRED);
            sessionKeyExpired.addTransition(CoyoteEvent.EVENT_LOGIN_WS_RETRY, machine.new NamedExitPoint("LoginWsRetry"));
            return sessionKeyExpired;
        } else if (exitPoint == startState.getKeyExpiredAbortState()) {
            return machine.newSignOutState();
        } else {
            return machine.unknownExit(state, exitPoint);
        }
    }

    /**
     * Serves GET_DEVICE_ID and expects a DordeTorState: its failure exit goes to QuitState and its
     * success exit to a new standard login state.
     */
    public static HighLevelState routeRetryLogin(MobileStateMachine machine, State state, ExitPoint exitPoint) {
        DordeTorState dordeTorState = (DordeTorState) state;
        if (exitPoint == dordeTorState.getFailureState()) {
            return new QuitState();
        } else if (exitPoint == dordeTorState.getSuccessState()) {
            return machine.newStandardLoginState();
        } else {
            return machine.unknownExit(state, exitPoint);
        }
    }

    /**
     * Serves SESSION_KEY_EXPIRED for any exit: it clears the session key, then restarts
     * StartValriLin with false instead of going through login.
     */
    public static HighLevelState routeLogoutWithoutDb(MobileStateMachine machine) {
        machine.loginService.clearSessionKey();
        return new StartValriLin(false);
    }

    /**
     * Serves SIGNOUT for any exit, ignoring both the state and the exit point.
     */
    public static HighLevelState routeToLogin(MobileStateMachine machine) {
        return machine.newStandardLoginState();
    }

    /**
     * RefreshService is fetched from Koin on each call, so the Koin container must be started
     * before any refresh transition happens.
     */
    private HighLevelState createRefreshState() {
        RefreshService service = KoinJavaComponent.get(RefreshService.class);
        return new RefreshState(service);
    }

    /**
     * Builds a new login state on each visit, all sharing the one LoginService.
     */
    private HighLevelState newStandardLoginState() {
        return new StandardMobileLoginState(loginService);
    }

    /**
     * The four partner services are shared by every partner auto sign-in state this machine
     * builds.
     */
    private HighLevelState newPartnerAutoSignInState() {
        return new PartnerAutoSignInState(partnerSignInService, partnerBonusService, operatorSettings, operatorService);
    }

    private HighLevelState newSignOutState() {
        return new MobileSignOutState(loginService);
    }

    /**
     * Declared to return HighLevelState although it always throws, so it can sit as the last
     * branch of the ternary chains. The message shows NamedExitPoint labels through their
     * toString.
     */
    private HighLevelState unknownExit(State<HighLevelState> state, ExitPoint exitPoint) {
        throw new IllegalStateException("Unknown exit point " + exitPoint + " for state " + state);
    }

    @Override
    public final HighLevelState resolveInitialState() {
        return currentState;
    }

    @Override
    public final State<HighLevelState> resolveNext(State<HighLevelState> state, ExitPoint exitPoint) {
        // The framework must pass HighLevelState instances, or this cast throws ClassCastException
        // before the lookup happens.
        HighLevelState current = (HighLevelState) state;
        // Lookup is by id only, so all states sharing an id, such as every GenericState built with
        // REMOTE_DB_ERROR, use the one handler.
        ExitHandler handler = (ExitHandler) handlers.get(current.getId());
        if (handler == null) {
            // Thrown for any id the constructor did not put into handlers.
            throw new RuntimeException("No state exit handler is defined for state " + current.getId());
        } else {
            return handler.route(state, exitPoint);
        }
    }

    // Chooses the next state when the given state leaves through the given exit point.
    interface ExitHandler {
        HighLevelState route(State<HighLevelState> state, ExitPoint exitPoint);
    }

    /**
     * An inner class, so the static route methods create instances with machine.new. Exit points
     * are told apart by identity, not label, so two NamedExitPoints with the same label never
     * match each other.
     */
    private final class NamedExitPoint implements ExitPoint {
        /**
         * Read only by toString, which feeds the unknownExit message.
         */
        private String label;

        NamedExitPoint(String label) {
            this.label = label;
        }

        @Override
        public final String toString() {
            return label;
        }
    }
}
