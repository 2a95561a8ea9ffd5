/*
 * Tracks the user's login state and runs the account actions. Login with credentials, automatic
 * login, account creation, password retrieval and sign-out each get a request from the injected
 * LoginRequestFactory, dispatch an in-progress status, then turn the request's result into a
 * LoginStatus and an optional LoginError; sign-out does this only once its payload is filled.
 * Every status goes through dispatchStatus, which calls each registered LoginStatusCallback and
 * then pushes a logged-in boolean to the subject behind observeLoginStatus. Stored settings are
 * reached only through the ValriLin object handed to onServiceBound, so before binding the
 * settings queries return false and signOut and clearSessionKey do nothing. A separate token
 * string serves the AccountSession methods.
 */
package com.fenlerix.android.mobile.services.login;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.settings.DataGroup;
import com.fenlerix.library.common.model.settings.LoginInfo;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import app.actions.AccountSession;
import app.actions.CodeResolver;
import app.actions.LoginRequestFactory;
import app.actions.ValueHolder;
import asset.copy.ScoutSourceProvider;
import log.LogDelegate;
import schedulers.BackgroundExecutor;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class LoginServiceImpl implements LoginService, AccountSession, ScoutSourceProvider.ServiceBindingListener {

    private SafelyIterableArrayList<LoginStatusCallback> listeners = new SafelyIterableArrayList<>();
    private LoginRequestFactory requestFactory;
    /**
     * Null until onServiceBound; while null, isLoggedIn, hasSavedCredentials, isAccountConfigured
     * and hasCompleteSigninInfo return false, and signOut and clearSessionKey return at once.
     */
    private ValriLin valriLin;

    /**
     * Becomes true only when a sign-out request succeeds, and goes back to false only on a
     * successful loginWithCredentials or autoLogin; a successful createAccount leaves it as it is.
     */
    private Boolean signedOut = false;
    /**
     * Emits one boolean per dispatched status, true only for LOGGED_IN or ALREADY_LOGGED, so
     * in-progress states such as LOGGING_IN emit false; as a PublishSubject it replays nothing to
     * late subscribers.
     */
    private final PublishSubject<Boolean> loginStatusSubject = PublishSubject.create();

    public LoginServiceImpl(LoginRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    @Override
    public boolean isLoggedIn() {
        if (valriLin == null) {
            return false;
        }
        SettingsConfiguration c = new SettingsConfiguration();
        valriLin.settingsConfigurationBegin(c);
        SigninInfo si = c.getSigninInfo();
        // Logged in means the user stats are filled and authentications are present, as in
        // isAccountConfigured; the subscription value says nothing about it.
        return si.isUserStatFilled() && si.hasAuthentications();
    }

    @Override
    public void loginWithCredentials(final String username, String password) {
        // Listeners get LOGGING_IN before the request is even created.
        notifyStatus(LoginStatus.LOGGING_IN);
        requestFactory.createLogin(username, password)
                .login((result, data) -> {
                    switch (result) {
                        case SUCCESS:
                            signedOut = false;
                            dispatchStatus(LoginStatus.LOGGED_IN, null, data);
                            return;
                        case ERROR:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN, data);
                            return;
                        case COULD_NOT_GET_RESPONSE:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.NO_INTERNET, data);
                            return;
                        case SERVER_ERROR:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.SERVER_ERROR, data);
                            return;
                        case UNKNOWN_USER:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN_USER, data);
                            return;
                        default:
                            // A result outside the five handled values throws from inside the
                            // callback, on whichever thread the request calls it.
                            throw new IllegalArgumentException("Unknown LoginResult : " + result);
                    }
                });
    }

    @Override
    public boolean hasSavedCredentials() {
        if (valriLin == null) {
            return false;
        }

        SettingsConfiguration c = new SettingsConfiguration();
        valriLin.settingsConfigurationBegin(c);
        SigninInfo si = c.getSigninInfo();
        // True when either field is non-empty, so a saved login "a" with an empty password still
        // counts as saved credentials.
        return !si.userLogin.isEmpty() || !si.userPassword.isEmpty();
    }

    @Override
    public void autoLogin() {
        notifyStatus(LoginStatus.LOGGING_IN);
        requestFactory.createDefaultLogin()
                .login((LoginRequest.LoginResult result, CodeResolver data) -> {
                    switch (result) {
                        case SUCCESS:
                            signedOut = false;
                            // Unlike loginWithCredentials, success goes through notifyStatus, so
                            // listeners get a ValueHolder(0) instead of the request's data.
                            notifyStatus(LoginStatus.LOGGED_IN);
                            return;
                        case ERROR:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN, data);
                            return;
                        case COULD_NOT_GET_RESPONSE:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.NO_INTERNET, data);
                            return;
                        case SERVER_ERROR:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.SERVER_ERROR, data);
                            return;
                        case UNKNOWN_USER:
                            dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN_USER, data);
                            return;
                        default:
                            throw new IllegalArgumentException("Unknown LoginResult : " + result);
                    }
                });
    }

    @Override
    public boolean isAccountConfigured() {
        if (valriLin == null) {
            return false;
        }

        SettingsConfiguration c = new SettingsConfiguration();
        valriLin.settingsConfigurationBegin(c);
        SigninInfo si = c.getSigninInfo();
        // Needs both filled user stats and stored authentications; hasCompleteSigninInfo checks
        // only the first of these.
        return si.isUserStatFilled() && si.hasAuthentications();
    }

    @Override
    public void onServiceBound(Object serviceObject) {
        // The bound object must be a ValriLin or the cast throws ClassCastException; a later
        // binding replaces the earlier object.
        this.valriLin = (ValriLin)serviceObject;
        // ALREADY_LOGGED is dispatched only for a configured account; otherwise binding dispatches
        // no status.
        if (isAccountConfigured()) {
            notifyStatus(LoginStatus.ALREADY_LOGGED);
        }
    }

    @Override
    public boolean hasCompleteSigninInfo() {
        if (valriLin == null) {
            return false;
        }

        SettingsConfiguration c = new SettingsConfiguration();
        valriLin.settingsConfigurationBegin(c);
        SigninInfo si = c.getSigninInfo();
        // Can be true while isAccountConfigured is false, when stats are filled but no
        // authentications are stored.
        return si.isUserStatFilled();
    }

    @Override
    public void createAccount(String login, String password, String email, boolean subscribeToNewsletter, String promoCode) {
        notifyStatus(LoginStatus.CREATING_ACCOUNT);
        AccountCreationRequest request = requestFactory.createAccountCreation(login, password, email, subscribeToNewsletter, promoCode);
        request.createAccount((result, data) -> {
            switch (result) {
                case SUCCESS:
                    // A created account is reported as LOGGED_IN, but signedOut is not reset here.
                    dispatchStatus(LoginStatus.LOGGED_IN, null, data);
                    return;
                case SERVER_ERROR:
                    dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.SERVER_ERROR, data);
                    return;
                case ERROR:
                    dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.UNKNOWN, data);
                    return;
                case LOGIN_ALREADY_EXIST:
                    dispatchStatus(LoginStatus.NOT_LOGGED, LoginError.CREATION_ACCOUNT_ALREADY_EXIST, data);
                    return;
                default:
                    throw new IllegalArgumentException("Unknown LoginResult : " + result);
            }
        });
    }

    @Override
    public void retrievePassword(String userEmail) {
        // SUCCESS gives PASSWORD_RETRIEVED through notifyStatus, dropping the request's data,
        // while each failure gives PASSWORD_NOT_RETRIEVED with its LoginError.
        notifyStatus(LoginStatus.RETRIEVING_PASSWORD);
        RetrievePasswordRequest request = requestFactory.createRetrievePassword(userEmail);
        request.retrievePassword((retrievePasswordResult, data) -> {
            switch (retrievePasswordResult) {
                case SUCCESS:
                    notifyStatus(LoginStatus.PASSWORD_RETRIEVED);
                    return;
                case SERVER_ERROR:
                    dispatchStatus(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.SERVER_ERROR, data);
                    return;
                case ERROR:
                    dispatchStatus(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.UNKNOWN, data);
                    return;
                case COULD_NOT_GET_RESPONSE:
                    dispatchStatus(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.NO_INTERNET, data);
                    return;
                case UNKNOWN_USER:
                    dispatchStatus(LoginStatus.PASSWORD_NOT_RETRIEVED, LoginError.UNKNOWN_USER, data);
                    return;
                default:
                    throw new IllegalArgumentException("Unknown LoginResult : " + retrievePasswordResult);
            }
        });
    }

    @Override
    public void signOut() {
        if (valriLin == null) {
            return;
        }
        PayloadHash payloadHash = new PayloadHash();

        // The payload hash must be filled before a request can be built; a result of 0 means it
        // was.
        int fillResult = valriLin.fillSignoutPayloadHash(payloadHash);
        // Only on 0 is SIGNING_OUT dispatched and the request sent; any other value is just
        // logged, so listeners get no status at all.
        if (fillResult == 0) {
            notifyStatus(LoginStatus.SIGNING_OUT);

            SignOutRequest request = requestFactory.createSignOut(payloadHash);
            request.execute(new SignOutRequest.SignOutCallback() {
                @Override
                public void onSignOutResult(final SignOutRequest.SignOutResult result, final CodeResolver data) {
                    switch (result) {
                        case SUCCESS:
                            LogDelegate.INSTANCE.warn("Sign out succeeded");
                            // Set before the SIGNED_OUT dispatch, so isSignedOut already returns
                            // true when listeners handle that status.
                            signedOut = true;
                            notifyStatus(LoginStatus.SIGNED_OUT);
                            return;
                        case ERROR:
                        case COULD_NOT_GET_RESPONSE:
                        case UNKNOWN_USER:
                        case SERVER_ERROR:
                            LogDelegate.INSTANCE.warn("Sign out error");
                            // Any failure reports LOGGED_IN again and leaves signedOut unchanged,
                            // so the session is treated as still active.
                            notifyStatus(LoginStatus.LOGGED_IN);
                            return;
                        default:
                            throw new IllegalArgumentException("Unknown LoginResult : " + result);
                    }
                }
            });
        }
        else {
            LogDelegate.INSTANCE.debug("filling up payload failed");
        }
    }

    @Override
    public void clearSessionKey() {
        if (valriLin == null) {
            return;
        }
        // The signin info is copied with every login field but the session key, which is left
        // empty.
        SettingsConfiguration c = new SettingsConfiguration();
        // Only a read that returns 0 leads to the rebuild and commit; otherwise the stored
        // settings stay untouched.
        if (valriLin.settingsConfigurationBegin(c) == 0) {
            SigninInfo si = c.getSigninInfo();
            LoginInfo li = si.loginInfo;
            SigninInfo withoutSessionKey = new SigninInfo.Builder()
                    .setCustomerId(li.customerId)
                    .setCustomerPassword(li.customerPassword)
                    .setUserProfileLogin(li.userProfileLogin)
                    .setUserProfilePassword(li.userProfilePassword)
                    .setCouchbaseStatisticId(li.couchbaseStatisticId)
                    .setSessionKey("")
                    .setDataGroup(DataGroup.values()[li.dataGroup])
                    .setExpirationDelay(li.expirationDelay)
                    .buildSigninInfo();
            // The rebuilt login info is paired with the existing signin info si, and the commit
            // then writes the result back.
            c.setSigninInfo(new SigninInfo(withoutSessionKey.loginInfo, si));
            valriLin.settingsConfigurationCommit(c);
        }
    }

    // privates

    private void notifyStatus(LoginStatus loginStatus) {
        // Statuses that come from no request carry no error and a ValueHolder(0) as their data.
        dispatchStatus(loginStatus, null, new ValueHolder(0));
    }

    private void dispatchStatus(final LoginStatus loginStatus, final LoginError error, final CodeResolver data) {
        // Within one task every listener is called first and the subject emits after, so
        // observeLoginStatus subscribers hear of a status after the callbacks for it.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (LoginStatusCallback loginStatusCallback : listeners) {
                    loginStatusCallback.onLoginStatus(loginStatus, error, data);
                }

                loginStatusSubject.onNext(loginStatus == LoginStatus.LOGGED_IN || loginStatus == LoginStatus.ALREADY_LOGGED);
            }
        };
        // Dispatch is handed to BackgroundExecutor rather than run inline, so listeners and
        // subscribers are reached through that executor.
        BackgroundExecutor.getInstance().execute(runnable);
    }

    @Override
    public void addLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        listeners.add(loginStatusCallback);
    }

    @Override
    public void removeLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        this.listeners.remove(loginStatusCallback);
    }

    @Override
    public Observable<Boolean> observeLoginStatus() {
        // Returns the subject itself, so subscribers see only the statuses dispatched after they
        // subscribe.
        return loginStatusSubject;
    }

    /**
     * Holds the string last given to storeCredential, returned by getToken and set to null by
     * clear; it is kept apart from the stored settings and from signedOut.
     */
    private String username;

    @Override
    public void storeCredential(String accessToken) {
        this.username = accessToken;
    }

    @Override
    public String getToken() {
        return this.username;
    }

    @Override
    public void clear() {
        this.username = null;
    }

    @Override
    public boolean isSignedOut() {
        return signedOut;
    }
}
