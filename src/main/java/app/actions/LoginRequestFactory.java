/*
 * Factory contract for the login-service requests: account creation, default and credential login,
 * password retrieval and sign-out.
 */
package app.actions;

import com.fenlerix.android.mobile.services.login.AccountCreationRequest;
import com.fenlerix.android.mobile.services.login.LoginRequest;
import com.fenlerix.android.mobile.services.login.RetrievePasswordRequest;
import com.fenlerix.android.mobile.services.login.SignOutRequest;
import com.fenlerix.library.common.model.webservice.PayloadHash;

public interface LoginRequestFactory {
    AccountCreationRequest createAccountCreation(String login, String password, String email, boolean z, String phoneNumber);

    LoginRequest createDefaultLogin();

    LoginRequest createLogin(String login, String password);

    RetrievePasswordRequest createRetrievePassword(String login);

    /**
     * A sign-out request is built from a PayloadHash, not from a login or password.
     */
    SignOutRequest createSignOut(PayloadHash payloadHash);
}
