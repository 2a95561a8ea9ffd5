/*
 * Builds the concrete request chains that CoyoteLoginService casts its factory to and runs. Each
 * call returns new request objects, so no retry counter or other state is shared between
 * operations. Auto-login wraps the ValriLin query in three layers and credential login only in a
 * connectivity check; the other requests are built directly.
 */
package com.fenlerix.android.mobile.services.login;

import androidx.annotation.NonNull;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.model.webservice.PayloadHash;

public class DefaultLoginRequestsFactory implements CoyoteLoginService.RequestFactory {
    private final CoyoteApplication application;
    private final LoginPopupDisplayer popupDisplayer;

    private final ThreadDispatcherService threadDispatcher;
    private final DelayedTaskService delayedTaskService;
    private final ConnectivityService connectivityService;

    public DefaultLoginRequestsFactory(CoyoteApplication application, LoginPopupDisplayer popupDisplayer, ThreadDispatcherService threadDispatcher, DelayedTaskService delayedTaskService, ConnectivityService connectivityService) {
        this.application = application;
        this.popupDisplayer = popupDisplayer;
        this.threadDispatcher = threadDispatcher;
        this.delayedTaskService = delayedTaskService;
        this.connectivityService = connectivityService;
    }

    public AccountCreationRequest createAccountCreationRequest(String username, String password, String confirmPassword, boolean isLegacyMode, String language) {
        return new CreateAccountRequest(username, password, confirmPassword, isLegacyMode, language, this.application);
    }

    @NonNull
    public LoginRequest createRetryingLoginRequest() {
        // Wrapping order matters. The retries sit inside the async layer, so all attempts run on
        // the service thread. The popup layer is outermost, so it appears only after the retries
        // are used up, with the result back on the thread that built the chain.
        // RetryLoginRequest's counter is never reset, so a retry picked from the popup makes just
        // one more attempt.
        LoginRequest defaultLoginRequest = new DefaultLoginRequest(application.getValriLin());
        // 3 counts total attempts, not extra retries: the counter drops to 2, 1 and 0 across three
        // executes.
        RetryLoginRequest retryLoginRequest = new RetryLoginRequest(defaultLoginRequest, 3);
        LoginRequest asyncLoginRequest = new AsyncLoginRequest(retryLoginRequest, this.threadDispatcher);
        return new UserRetryLoginRequest(asyncLoginRequest, this.popupDisplayer);
    }

    public LoginRequest createCredentialsLoginRequest(String username, String password) {
        LoginRequest passwordLoginRequest = new PasswordLoginRequest(username, password, this.application);
        return new ConnectivityAwareLoginRequest(passwordLoginRequest, this.connectivityService, this.delayedTaskService);
    }

    public RetrievePasswordRequest createRetrievePasswordRequest(String email) {
        return new PasswordRetrievalRequest(email, application);
    }

    public SignOutRequest createSignOutRequest(PayloadHash payloadHash) {
        return new ServerSignOutRequest(payloadHash, this.threadDispatcher);
    }
}
