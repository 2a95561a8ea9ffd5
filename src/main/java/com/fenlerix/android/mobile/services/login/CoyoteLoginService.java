/*
 * Runs login, auto-login, account creation, password retrieval and sign-out, and reports their
 * progress to registered listeners as status changes. Each action first broadcasts an in-progress
 * status and gets a request from the factory, cast to DefaultLoginRequestsFactory. A static
 * handler then turns the request's result enum into a final LoginStatus and LoginError for the
 * listeners. The ValriLin instance arrives through onResult; until then every state query returns
 * false and signOut only logs.
 */
package com.fenlerix.android.mobile.services.login;

import androidx.annotation.VisibleForTesting;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.utils.CoyoteFuture;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoyoteLoginService implements LoginService, TranscientEmailManager, CoyoteFuture.CoyoteFutureListener {
    /**
     * Status changes from every operation go to each listener in this list; removeListener takes
     * an entry out of the same list.
     */
    private List<LoginService.Listener> listeners = new SafelyIterableArrayList<>();

    /**
     * Set only by onResult and never cleared here, so once received it serves all later queries.
     */
    private ValriLin valriLin;
    /**
     * Held only in memory for TranscientEmailManager callers; no request reads it, and
     * retrievePassword uses its own argument instead.
     */
    private String email;
    private Logger logger = LoggerFactory.getLogger(CoyoteLoginService.class);

    private RequestFactory requestFactory;

    /**
     * Declares no methods. Every request method casts it to DefaultLoginRequestsFactory, so any
     * other implementation throws ClassCastException on the first login, autoLogin, createAccount,
     * retrievePassword or signOut call.
     */
    public interface RequestFactory {

    }

    public CoyoteLoginService(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void clearEmail() {
        this.email = null;
    }

    private void notifyListeners(LoginStatus status, LoginError error, LoginResultInfo loginResultInfo) {
        for (Listener listener : listeners) {
            listener.onLoginStatusChanged(status, error, loginResultInfo);
        }
    }

    /**
     * For statuses that carry no error: the error is null and the info is a fresh
     * ErrorCodeLoginResultInfo with code 0.
     */
    private void notifyStatus(LoginStatus status) {
        notifyListeners(status, null, new ErrorCodeLoginResultInfo(0));
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean hasNoSubscription() {
        if (valriLin == null) {
            return false;
        }
        // A fresh SettingsConfiguration is filled on every call, so the answer reflects valriLin's
        // current settings, not a cached copy.
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        valriLin.fillSettingsConfiguration(settingsConfiguration);
        // Only a userSubscription of exactly 0 counts as no subscription; any other value counts
        // as subscribed.
        return settingsConfiguration.getSigninInfo().userSubscription == 0;
    }

    @Override
    public boolean isLoggedIn() {
        if (valriLin == null) {
            return false;
        }
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        valriLin.fillSettingsConfiguration(settingsConfiguration);
        SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
        // Both filled user stats and hasAuthentications are required; filled stats alone, as
        // isUserStatFilled reports, are not enough.
        return signinInfo.isUserStatFilled() && signinInfo.hasAuthentications();

    }

    @Override
    public boolean hasCredentials() {
        if (valriLin == null) {
            return false;
        }
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        valriLin.fillSettingsConfiguration(settingsConfiguration);
        SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
        // A non-empty login or a non-empty password is enough on its own. Both strings must be
        // non-null, since isEmpty is called on them directly.
        return !signinInfo.userLogin.isEmpty() ||
                !signinInfo.userPassword.isEmpty();

    }

    @Override
    public boolean isUserStatFilled() {
        if (valriLin == null) {
            return false;
        }
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        valriLin.fillSettingsConfiguration(settingsConfiguration);
        SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
        return signinInfo.isUserStatFilled();

    }

    @Override
    @VisibleForTesting
    public void onResult(@NotNull Object o) {
        // Any object other than a ValriLin fails this cast with ClassCastException. ALREADY_LOGGED
        // is broadcast only if the new instance already reports a logged-in state; otherwise
        // listeners hear nothing.
        valriLin = (ValriLin) o;
        if (isLoggedIn()) {
            notifyStatus(LoginStatus.ALREADY_LOGGED);
        }
    }

    @Override
    public void login(String username, String password) {
        // The in-progress status goes out before the request starts, so it precedes whatever
        // result status follows.
        notifyStatus(LoginStatus.LOGGING_IN);

        // This chain has only the connectivity check: no automatic retries and no popup, unlike
        // autoLogin.
        LoginRequest loginRequest = ((DefaultLoginRequestsFactory) this.requestFactory).createCredentialsLoginRequest(username, password);
        // In handleLoginResult, success is sent through notifyStatus with code-0 info, dropping
        // the request's own result info.
        loginRequest.execute((loginResult, resultInfo) -> handleLoginResult(this, loginResult, resultInfo));
    }

    @Override
    public void autoLogin() {
        notifyStatus(LoginStatus.LOGGING_IN);

        // This chain tries up to three times on the service thread, then shows a popup if there is
        // still no response; see DefaultLoginRequestsFactory.
        LoginRequest loginRequest = ((DefaultLoginRequestsFactory) requestFactory).createRetryingLoginRequest();
        // handleRequestResult passes the request's result info through even on success, unlike
        // handleLoginResult.
        loginRequest.execute((loginResult, resultInfo) -> handleRequestResult(this, loginResult, resultInfo));
    }

    @Override
    public void createAccount(String username, String password, String confirmPassword, boolean isLegacyMode, String language) {
        notifyStatus(LoginStatus.CREATING_ACCOUNT);

        // Success is reported as LOGGED_IN, the same status a completed login gives.
        AccountCreationRequest request = ((DefaultLoginRequestsFactory) this.requestFactory).createAccountCreationRequest(username, password, confirmPassword, isLegacyMode, language);
        request.execute((creationResult, resultInfo) -> handleAccountCreationResult(this, creationResult, resultInfo));
    }

    @Override
    public void retrievePassword(String email) {
        notifyStatus(LoginStatus.RETRIEVING_PASSWORD);

        RetrievePasswordRequest retrievePasswordRequest = ((DefaultLoginRequestsFactory) requestFactory).createRetrievePasswordRequest(email);
        retrievePasswordRequest.execute((retrievalResult, resultInfo) -> handlePasswordRetrievalResult(this, retrievalResult, resultInfo));
    }

    @Override
    public void signOut() {
        PayloadHash payloadHash = new PayloadHash();
        // When valriLin is unset or fillSignOutPayload returns non-zero, only an error is logged
        // and listeners never see SIGNING_OUT.
        if (valriLin == null) {
            logger.error("filling up payload failed");
            return;
        }
        int error = valriLin.fillSignOutPayload(payloadHash);
        if (error == 0) {
            notifyStatus(LoginStatus.SIGNING_OUT);

            SignOutRequest request = ((DefaultLoginRequestsFactory) requestFactory).createSignOutRequest(payloadHash);
            request.execute((signOutResult, resultInfo) -> handleSignOutResult(this, signOutResult, resultInfo));

        } else {
            logger.error("filling up payload failed");
        }
    }

    /**
     * SUCCESS maps to LOGGED_IN, and every failure maps to NOT_LOGGED with a matching LoginError.
     * For example, COULD_NOT_GET_RESPONSE becomes NOT_LOGGED with NO_INTERNET. A value with no
     * case here throws IllegalArgumentException on the thread that delivers the response.
     */
    private static void handleLoginResult(CoyoteLoginService service, LoginRequest.LoginResult loginResult, LoginResultInfo resultInfo) {
        switch (loginResult) {
            case SUCCESS:
                service.notifyStatus(LoginStatus.LOGGED_IN);
                break;
            case ERROR:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN, resultInfo);
                break;
            case COULD_NOT_GET_RESPONSE:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.NO_INTERNET, resultInfo);
                break;
            case SERVER_ERROR:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.SERVER_ERROR, resultInfo);
                break;
            case UNKNOWN_USER:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN_USER, resultInfo);
                break;
            default:
                throw new IllegalArgumentException("Unknown LoginResult : " + loginResult);
        }
    }

    private static void handleRequestResult(CoyoteLoginService service, LoginRequest.LoginResult loginResult, LoginResultInfo resultInfo) {
        switch (loginResult) {
            case COULD_NOT_GET_RESPONSE:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.NO_INTERNET, resultInfo);
                break;
            case ERROR:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN, resultInfo);
                break;
            case SUCCESS:
                service.notifyListeners(LoginStatus.LOGGED_IN, null, resultInfo);
                break;
            case UNKNOWN_USER:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN_USER, resultInfo);
                break;
            case SERVER_ERROR:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.SERVER_ERROR, resultInfo);
                break;
            default:
                throw new IllegalArgumentException("Unknown LoginResult : " + loginResult);
        }
    }

    /**
     * Any failure kind reverts listeners to LOGGED_IN, so a failed sign-out leaves the user
     * reported as logged in. The result info is not passed on in either branch.
     */
    private static void handleSignOutResult(CoyoteLoginService service, SignOutRequest.SignOutResult signOutResult, LoginResultInfo resultInfo) {
        switch (signOutResult) {
            case ERROR:
            case COULD_NOT_GET_RESPONSE:
            case UNKNOWN_USER:
            case SERVER_ERROR:
                service.logger.debug("Sign out error");
                service.notifyStatus(LoginStatus.LOGGED_IN);
                break;
            case SUCCESS:
                service.logger.debug("Sign out succeeded");
                service.notifyStatus(LoginStatus.SIGNED_OUT);
                break;
            default:
                throw new IllegalArgumentException("Unknown LoginResult : " + signOutResult);
        }
    }

    /**
     * Failures report PASSWORD_NOT_RETRIEVED with the matching LoginError and the request's info;
     * success uses notifyStatus, which drops that info.
     */
    private static void handlePasswordRetrievalResult(CoyoteLoginService service, RetrievePasswordRequest.RetrievePasswordResult loginResult, LoginResultInfo resultInfo) {
        switch (loginResult) {
            case COULD_NOT_GET_RESPONSE:
                service.notifyListeners(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.NO_INTERNET, resultInfo);
                break;
            case ERROR:
                service.notifyListeners(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.UNKNOWN, resultInfo);
                break;
            case SUCCESS:
                service.notifyStatus(LoginStatus.PASSWORD_RETRIEVED);
                break;
            case UNKNOWN_USER:
                service.notifyListeners(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.UNKNOWN_USER, resultInfo);
                break;
            case SERVER_ERROR:
                service.notifyListeners(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.SERVER_ERROR, resultInfo);
                break;
            default:
                throw new IllegalArgumentException("Unknown LoginResult : " + loginResult);
        }
    }

    /**
     * Only ERROR, SUCCESS, LOGIN_ALREADY_EXIST and SERVER_ERROR are handled, and
     * LOGIN_ALREADY_EXIST maps to CREATION_ACCOUNT_ALREADY_EXIST; any other value throws
     * IllegalArgumentException.
     */
    private static void handleAccountCreationResult(CoyoteLoginService service, AccountCreationRequest.AccountCreationResult loginResult, LoginResultInfo resultInfo) {
        switch (loginResult) {
            case ERROR:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN, resultInfo);
                break;
            case SUCCESS:
                service.notifyListeners(LoginStatus.LOGGED_IN, null, resultInfo);
                break;
            case LOGIN_ALREADY_EXIST:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.CREATION_ACCOUNT_ALREADY_EXIST, resultInfo);
                break;
            case SERVER_ERROR:
                service.notifyListeners(LoginStatus.NOT_LOGGED, LoginError.SERVER_ERROR, resultInfo);
                break;
            default:
                throw new IllegalArgumentException("Unknown LoginResult : " + loginResult);
        }
    }

}
