/*
 * Each asynchronous service reply comes back through a small callback object
 * (StatusResultCallback, BonusResultCallback or SignInResultCallback) into the matching
 * package-private handler here. Each handler then either starts the next request or takes an exit
 * point on the owning StateMachineEngine. OperatorSettings is the shared store read and written
 * along the way: refresh mode turns the bonus handling into a refresh-or-stop decision, and the
 * sign-in and bonus flags choose between exits. Listeners hear every sub-state change together
 * with the current operator and lastErrorCode.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService;
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService;
import com.fenlerix.android.webservice.WSError;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import app.actions2.IntKey;

import log.LogDelegate;
import statemachine2.ExitPoint;
import statemachine2.StateEvent;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.State;
import statemachine2.StateMachineEngine;

/**
 * High-level state for automatic partner sign-in. It checks the partner status, then the bonus,
 * then signs in through the web service unless the settings already report a sign-in. start()
 * begins the flow, while setOwner() only stores the owner. Every exit path casts that owner, so
 * setOwner() must run first.
 */
public final class PartnerAutoSignInState implements HighLevelState {

    /**
     * Last outcome of the status or bonus checks, kept in bonusStatusResult for
     * getBonusStatusResult(); the STATUS_ values mirror the status reply and the BONUS_ values the
     * bonus reply.
     */
    public enum BonusStatusResult {
        STATUS_NOT_CLIENT,
        STATUS_NO_BONUS,
        STATUS_BONUS_NOT_ACTIVATED,
        STATUS_BONUS_ACTIVATED,
        STATUS_ERROR,
        STATUS_KO,
        BONUS_OK,
        BONUS_KO,
        BONUS_ERROR
    }

    private final class AutoSignInTransition extends NamedExitPoint {

        AutoSignInTransition(String s) {
            super(s);
        }
    }

    /**
     * Exit points the owning engine matches by name; signOutState is taken only through
     * requestSignOut().
     */
    private ExitPoint checkBonusOkState = new AutoSignInTransition("checkBonusOK");
    private ExitPoint refreshState = new AutoSignInTransition("refresh");
    private ExitPoint signOutState = new AutoSignInTransition("signOut");
    private ExitPoint signedInState = new AutoSignInTransition("signedIn");
    private ExitPoint backToRegularLoginState = new AutoSignInTransition("backToRegularLogin");
    private State.StateOwner<HighLevelState> callback;
    private final PartnerSignInService signInService;
    private final PartnerBonusService bonusService;
    private final OperatorService operatorService;
    private final OperatorSettings operatorSettings;

    /**
     * Sub-states sent to listeners; UNINITIALIZED is never sent by this class, and the two
     * technical-problem values appear only when the operator shows technical errors.
     */
    public enum PartnerAutoSignInSubState {
        UNINITIALIZED,
        CHECK_STATUS_WITH_SERVER,
        CHECK_BONUS_WITH_SERVER,
        BONUS_ACTIVATION_SUCCEEDED,
        WS_POLL,
        CUSTOMER_TECHNICAL_PROBLEM,
        TECHNICAL_PROBLEM,
        FINISHED_WITH_ERROR,
        FINISHED
    }

    private UniqueSafelyIterableArrayList<AutoSignInListener> listeners = new UniqueSafelyIterableArrayList<>();

    public interface AutoSignInListener {
        void onSubStateChanged(PartnerAutoSignInSubState newState, OperatorService.Operator operator, int errorCode);
    }

    /**
     * Null until the first status reply; a WIFI_KO status or a bonus reply in refresh mode leaves
     * it unchanged.
     */
    private BonusStatusResult bonusStatusResult;
    /**
     * -1 until a sign-in error arrives while the operator shows technical errors; it is never
     * reset, so later notifications keep carrying the last code.
     */
    private int lastErrorCode = -1;

    /**
     * Only stores the services; nothing is requested until start().
     */
    public PartnerAutoSignInState(PartnerSignInService signInService,
                                  PartnerBonusService bonusService,
                                  OperatorSettings operatorSettings,
                                  OperatorService operatorService)
    {
        this.signInService = signInService;
        this.bonusService = bonusService;
        this.operatorService = operatorService;
        this.operatorSettings = operatorSettings;
    }

    /**
     * Chooses the exit after the checks: checkBonusOK only when the settings report both sign-in
     * and bonus OK, else backToRegularLogin. Example: isSignInOk true and isBonusOk false give
     * backToRegularLogin.
     */
    private final void proceedWithLoginState() {
        ExitPoint exitPoint;

        if (operatorSettings.isSignInOk()) {
            if (operatorSettings.isBonusOk()) {
                exitPoint = checkBonusOkState;
            }
            else {
                exitPoint = backToRegularLoginState;
            }
        }
        else {
            exitPoint = backToRegularLoginState;
        }

        // The bonus flag is read above and cleared before the exit, so a later pass starts with it
        // false.
        operatorSettings.setBonusOk(false);

        ((StateMachineEngine) callback).onExitPoint(this, exitPoint);
    }

    /**
     * The operator is fetched again for each listener, and lastErrorCode is read at call time.
     */
    final void notifyListeners(PartnerAutoSignInSubState state) {
        for(AutoSignInListener listener : listeners) {
            listener.onSubStateChanged(state, operatorService.getOperator(), lastErrorCode);
        }
    }

    public final void start() {
        operatorSettings.resetStatus();
        notifyListeners(PartnerAutoSignInSubState.CHECK_STATUS_WITH_SERVER);
        // The reply comes back through StatusResultCallback to onStatusResult.
        bonusService.requestStatus(new StatusResultCallback(this));
    }

    @Override
    public final void setOwner(State.StateOwner<HighLevelState> callback) {
        this.callback = callback;
    }

    public final void stop() {
    }

    @Override
    public final void fire(StateEvent naviServiceEvent) throws NoTransitionDefinedException {
        // handle nothing
    }

    final void onBonusResult(PartnerBonusService.BonusResult result, String bonusCode) {
        LogDelegate logger = LogDelegate.INSTANCE;

        // Refresh mode: BONUS_OK finishes through the refresh exit; any other result clears
        // refresh mode and announces FINISHED_WITH_ERROR without taking an exit here.
        if (operatorSettings.isRefreshMode()) {
            // refresh mode
            if(result == PartnerBonusService.BonusResult.BONUS_OK) {
                logger.warn("Refresh bonus OK -> refresh");
                notifyListeners(PartnerAutoSignInSubState.FINISHED);
                ((StateMachineEngine) callback).onExitPoint(this, refreshState);
            }
            else {
                logger.warn("Refresh bonus not OK -> signout");
                operatorSettings.setRefreshMode(false);
                notifyListeners(PartnerAutoSignInSubState.FINISHED_WITH_ERROR);
            }
        }
        else {
            // not in refresh mode
            switch (result) {
                case BONUS_OK:
                    logger.warn("Bonus OK");
                    operatorSettings.clearBonus();
                    operatorSettings.setBonusCode(bonusCode);
                    bonusStatusResult = BonusStatusResult.BONUS_OK;
                    // With a report to send, the bonus is reported and continueSignIn decides the
                    // exit. Otherwise the state exits through proceedWithLoginState only if the
                    // settings' bonus flag is set, and when neither holds, nothing further happens
                    // here.
                    notifyListeners(PartnerAutoSignInSubState.BONUS_ACTIVATION_SUCCEEDED);
                    // in case of bonus take into account to send report
                    if (operatorService.shouldSendReport()) {
                        logger.warn("Send report to partner");
                        bonusService.reportBonus();
                        continueSignIn();
                    }
                    else if (operatorSettings.isBonusOk()) {
                        proceedWithLoginState();
                    }
                    break;

                case BONUS_KO:
                    logger.warn("Bonus KO");
                    operatorSettings.clearBonus();
                    bonusStatusResult = BonusStatusResult.BONUS_KO;
                    break;

                case BONUS_ERROR:
                    logger.debug("Bonus Error");
                    bonusStatusResult = BonusStatusResult.BONUS_ERROR;
                    break;

                default:
                    throw new IllegalStateException("Unknown bonusStatus : " + result);
            }

            // BONUS_KO and BONUS_ERROR end here: listeners hear FINISHED_WITH_ERROR after the case
            // has set bonusStatusResult, then proceedWithLoginState chooses the exit; BONUS_OK was
            // handled inside the switch.
            if (result != PartnerBonusService.BonusResult.BONUS_OK) {
                notifyListeners(PartnerAutoSignInSubState.FINISHED_WITH_ERROR);
                proceedWithLoginState();
            }
        }
    }

    /**
     * Writes the operator status into the settings for every reply except WIFI_KO, and remembers
     * the reply in bonusStatusResult.
     */
    final void onStatusResult(PartnerBonusService.StatusResult status) {
        switch (status) {
            case STATUS_NOT_CLIENT:
                LogDelegate.INSTANCE.warn("Status not client");
                operatorSettings.setOperatorStatus(OperatorSettings.OperatorStatus.NO_BONUS_AT_ALL);
                bonusStatusResult = BonusStatusResult.STATUS_NOT_CLIENT;
                break;

            case STATUS_NO_BONUS:
                LogDelegate.INSTANCE.warn("Status no bonus");
                operatorSettings.clearBonus();
                operatorSettings.setOperatorStatus(OperatorSettings.OperatorStatus.NO_BONUS_AT_ALL);
                bonusStatusResult = BonusStatusResult.STATUS_NO_BONUS;
                break;

            case STATUS_BONUS_NOT_ACTIVATED:
                LogDelegate.INSTANCE.warn("Status bonus not activated");
                operatorSettings.clearBonus();
                operatorSettings.setOperatorStatus(OperatorSettings.OperatorStatus.BONUS_EXISTS);
                bonusStatusResult = BonusStatusResult.STATUS_BONUS_NOT_ACTIVATED;
                break;

            case STATUS_BONUS_ACTIVATED:
                LogDelegate.INSTANCE.warn("Status bonus activated");
                operatorSettings.setOperatorStatus(OperatorSettings.OperatorStatus.BONUS_EXISTS);
                bonusStatusResult = BonusStatusResult.STATUS_BONUS_ACTIVATED;
                break;

            case STATUS_ERROR:
                LogDelegate.INSTANCE.debug("Status error");
                operatorSettings.setOperatorStatus(OperatorSettings.OperatorStatus.BONUS_UNDEFINED);
                bonusStatusResult = BonusStatusResult.STATUS_ERROR;
                break;

            case STATUS_KO:
                LogDelegate.INSTANCE.debug("Status KO");
                operatorSettings.setOperatorStatus(OperatorSettings.OperatorStatus.BONUS_UNDEFINED);
                bonusStatusResult = BonusStatusResult.STATUS_KO;
                break;

            // WIFI_KO writes nothing and falls to the error branch below, keeping the previous
            // bonusStatusResult.
            case WIFI_KO:
                LogDelegate.INSTANCE.debug("Wifi KO");
                break;

            default:
                throw new IllegalStateException("Unknown statusResult : " + status);
        }

        // Only an activated bonus goes on to the bonus request. Every other status, WIFI_KO
        // included, announces FINISHED_WITH_ERROR, then either drops refresh mode without an exit
        // or, outside refresh mode, picks the exit through proceedWithLoginState. Example:
        // STATUS_NO_BONUS outside refresh mode with the bonus flag false gives backToRegularLogin.
        if(status == PartnerBonusService.StatusResult.STATUS_BONUS_ACTIVATED) {
            notifyListeners(PartnerAutoSignInSubState.CHECK_BONUS_WITH_SERVER);
            // The bonus reply comes back through BonusResultCallback to onBonusResult.
            bonusService.requestBonus(new BonusResultCallback(this));
        }
        else {
            notifyListeners(PartnerAutoSignInSubState.FINISHED_WITH_ERROR);
            if(operatorSettings.isRefreshMode()) {
                LogDelegate.INSTANCE.warn("Status not OK -> signout");
                operatorSettings.setRefreshMode(false);
            }
            else {
                proceedWithLoginState();
            }
        }
    }

    /**
     * SUCCESS takes the signedIn exit; COULD_NOT_GET_RESPONSE and ERROR take backToRegularLogin
     * after a sub-state chosen by the operator's technical-error setting; any other status throws
     * IllegalStateException. errorCode is dereferenced on the error paths, so it must be non-null
     * there.
     */
    final void onSignInResult(PartnerSignInService.SignInStatus signInStatus, IntKey errorCode) {
        if (signInStatus == PartnerSignInService.SignInStatus.SUCCESS) {
            LogDelegate.INSTANCE.warn("Sign in success");
            notifyListeners(PartnerAutoSignInSubState.FINISHED);
            ((StateMachineEngine) callback).onExitPoint(this, signedInState);
        } else if (signInStatus == PartnerSignInService.SignInStatus.COULD_NOT_GET_RESPONSE ||
                signInStatus == PartnerSignInService.SignInStatus.ERROR) {
            LogDelegate.INSTANCE.warn("Sign in problem : " + signInStatus.name() + " - error code : " + errorCode.getValue());

            // When technical errors are shown, the code is stored in lastErrorCode before
            // notifying, so listeners receive it with the sub-state; otherwise they get
            // FINISHED_WITH_ERROR with the earlier value.
            if (operatorService.showsTechnicalErrors()) {
                lastErrorCode = errorCode.getValue();
                // Codes in this list are reported as CUSTOMER_TECHNICAL_PROBLEM, any other code as
                // TECHNICAL_PROBLEM.
                boolean customerTechnicalError =
                        errorCode.getValue() == WSError.ERROR_MISSING_PARAMETERS.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_UNKNOWN_DEVICE.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_UNKNOWN_PARTNER.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_HASH_MISSING.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_HASH_INVALID.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_COMPIERE_SET_CUSTOMER_INFO.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_COMPIERE_SET_ICOYOTE_LOGIN.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_OPEN_CUSTOMER_SESSION.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_CLOSE_CUSTOMER_SESSION.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_CREATE_CUSTOMER_INFO.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_UPDATE_CUSTOMER_INFO.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_CREATE_COUCHBASE_USER.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_CHECK_COUCHBASE_USER.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_UNKNOWN_COUNTRY.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_UNKNOWN_B2B_CUSTOMER.getErrorCode() ||
                                errorCode.getValue() == WSError.ERROR_UNKNOWN_CODE.getErrorCode();


                if (customerTechnicalError) {
                    notifyListeners(PartnerAutoSignInSubState.CUSTOMER_TECHNICAL_PROBLEM);
                } else {
                    notifyListeners(PartnerAutoSignInSubState.TECHNICAL_PROBLEM);
                }
            } else {
                notifyListeners(PartnerAutoSignInSubState.FINISHED_WITH_ERROR);
            }
            ((StateMachineEngine) callback).onExitPoint(this, backToRegularLoginState);
        } else {
            throw new IllegalStateException("State is not known");
        }
    }

    /**
     * Reached from onBonusResult after a bonus report, and also public. If the settings already
     * report a sign-in, it finishes with the signedIn exit; otherwise it announces WS_POLL and
     * waits for the web-service reply.
     */
    public final void continueSignIn() {
        boolean signInOKFromAccess = operatorSettings.isSignInOk();
        if (signInOKFromAccess) {
            LogDelegate.INSTANCE.warn("Sign in went OK");
            notifyListeners(PartnerAutoSignInSubState.FINISHED);
            ((StateMachineEngine) callback).onExitPoint(this, signedInState);
        } else {
            LogDelegate.INSTANCE.warn("WS sign in");
            notifyListeners(PartnerAutoSignInSubState.WS_POLL);
            // The reply reaches onSignInResult through SignInResultCallback.
            signInService.signIn(new SignInResultCallback(this));
        }
    }

    public final ExitPoint getCheckBonusOkState() {
        return checkBonusOkState;
    }

    public final ExitPoint getSignOutState() {
        return signOutState;
    }

    public final ExitPoint getRefreshState() {
        return refreshState;
    }

    public final void addListener(AutoSignInListener listener) {
        listeners.add(listener);
    }

    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.PARTNER_STATE;
    }

    /**
     * Exit taken only on outside request; no handler in this class leads to it.
     */
    public final void requestSignOut() {
        ((StateMachineEngine) callback).onExitPoint(this, signOutState);
    }

    public final void removeListener(AutoSignInListener listener) {
        listeners.remove(listener);
    }

    public final ExitPoint getBackToRegularLoginState() {
        return backToRegularLoginState;
    }

    public final BonusStatusResult getBonusStatusResult() {
        return bonusStatusResult;
    }

    /**
     * Leaves through backToRegularLogin on outside request, without notifying listeners.
     */
    public final void failToLogin() {
        ((StateMachineEngine) callback).onExitPoint(this, backToRegularLoginState);
    }

    public final ExitPoint getSignedInState() {
        return signedInState;
    }

    @Override
    public final String toString() {
        return "[AutoSignIn]";
    }
}
