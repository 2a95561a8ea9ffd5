package com.fenlerix.android.mobile.services.login;

import app.actions.CodeResolver;

/**
 * Service for user login. Use this service to get current login status, and
 * add a listener to get login status changes.
 */
public interface LoginService {
    /**
     * Login status.
     * Those status are broadcasted to {@link LoginStatusCallback}
     */
    enum LoginStatus {
        /**
         * These statuses are separate from LoginRequest.LoginResult, so a request result has to be
         * translated before it reaches a LoginStatusCallback.
         */
        NOT_LOGGED
        ,LOGGING_IN
        ,LOGGED_IN
        ,SIGNING_OUT
        ,SIGNED_OUT
        ,CREATING_ACCOUNT
        ,RETRIEVING_PASSWORD
        ,PASSWORD_RETRIEVED
        ,PASSWORD_NOT_RETRIEVED
        ,ALREADY_LOGGED
    }

    /**
     * Error meaning login failed.
     * Those error are broadcasted to {@link LoginStatusCallback}
     */
    enum LoginError {
        /**
         * These errors are also separate from the per-request result enums. A failed request must
         * be turned into one of these values before callbacks see it, and UNKNOWN is the value
         * left when no other fits.
         */
        NO_INTERNET
        ,UNKNOWN_USER
        ,CREATION_ACCOUNT_ALREADY_EXIST
        ,SERVER_ERROR
        ,UNKNOWN
    }

    /**
     * Listen to login status changes.
     * Register it with {@link com.fenlerix.android.mobile.services.login.LoginService#addLoginStatusCallback(LoginStatusCallback)}
     */
    interface LoginStatusCallback {
        /**
         * @param status current login status
         * @param loginError error of the login operation
         * @param extras details of the login operation
         */
        void onLoginStatus(LoginStatus status, LoginError loginError, CodeResolver extras);
    }

    /**
     * Is user currently logged ?
     * @return True if user is logged. False else.
     */
    boolean isLoggedIn();

    /**
     * Add login status callback to this service.
     * @param loginStatusCallback the callback to add
     */
    void addLoginStatusCallback(LoginStatusCallback loginStatusCallback);

    /**
     * Try to log user to his account with those parameters.
     * @param login login to be used for login request
     * @param password password to be used for login request
     */
    void loginWithCredentials(String login, String password);

    /**
     * @return true if the user stats of the sign-in info are filled.
     */
    boolean hasCompleteSigninInfo();

    /**
     * @return true if login credentials are saved
     */
    boolean hasSavedCredentials();

    /**
     * Log the user in again with the credentials stored by the engine.
     */
    void autoLogin();

    /**
     * @return true if the user stats are filled and authentications are present
     */
    boolean isAccountConfigured();

    /**
     * @return true if the user is signed out
     */
    boolean isSignedOut();

    /**
     * Create an account with these parameters.
     */
    void createAccount(
        String login
        ,String password
        ,String email
        ,boolean checked
        ,String phone);

    /**
     * Remove a login status callback from this service.
     * @param loginStatusCallback login status callback to remove from service.
     */
    void removeLoginStatusCallback(LoginStatusCallback loginStatusCallback);

    /**
     * Request the password of a user to be retrieved.
     * @param login login of the user
     */
    void retrievePassword(String login);

    /**
     * Sign the user out of the current session.
     */
    void signOut();

    /**
     * Forget the session key the engine holds, so that no session key is left before the engine
     * runs or starts again.
     */
    void clearSessionKey();

    /**
     *
     * @return a stream emitting the login state
     */
     io.reactivex.Observable<Boolean> observeLoginStatus();
}
