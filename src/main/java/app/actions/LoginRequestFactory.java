package app.actions;

import com.fenlerix.android.mobile.services.login.AccountCreationRequest;
import com.fenlerix.android.mobile.services.login.LoginRequest;
import com.fenlerix.android.mobile.services.login.RetrievePasswordRequest;
import com.fenlerix.android.mobile.services.login.SignOutRequest;
import com.fenlerix.library.common.model.webservice.PayloadHash;

/**
 * One factory method per login-service request. The arguments are positional and have no names.
 */
public interface LoginRequestFactory {
    AccountCreationRequest createAccountCreation(String str, String str2, String str3, boolean z, String str4);

    LoginRequest createDefaultLogin();

    LoginRequest createLogin(String str, String str2);

    RetrievePasswordRequest createRetrievePassword(String str);

    SignOutRequest createSignOut(PayloadHash payloadHash);
}
