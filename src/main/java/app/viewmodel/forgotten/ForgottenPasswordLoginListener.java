/*
 * Bridges the login service's status callback into the forgotten-password flow: each status report
 * is forwarded to a static handler on the view model class, along with the view model and request
 * callback captured at construction.
 */
package app.viewmodel.forgotten;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequest;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordRequestImpl;

import app.actions.CodeResolver;

public final class ForgottenPasswordLoginListener implements LoginService.LoginStatusCallback {

    public final ForgottenPasswordRequestImpl viewModel;
    public final ForgottenPasswordRequest.Callback request;

    public ForgottenPasswordLoginListener(ForgottenPasswordRequestImpl viewModel, ForgottenPasswordRequest.Callback request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final void onLoginStatus(LoginService.LoginStatus loginStatus, LoginService.LoginError loginError, CodeResolver codeResolver) {
        // Arguments are passed on unchanged, so the handler sees exactly the status, error and
        // resolver the login service reported.
        ForgottenPasswordRequestImpl.onPasswordRetrieved(viewModel, request, loginStatus, loginError, codeResolver);
    }
}
