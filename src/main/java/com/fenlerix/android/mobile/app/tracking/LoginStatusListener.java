/*
 * Adapts the login service's status callback to LoginStatusTracker, passing only the status and
 * the owning tracker to handleLoginStatus; the error and the code resolver are ignored.
 */
package com.fenlerix.android.mobile.app.tracking;

import com.fenlerix.android.mobile.services.login.LoginService;

import app.actions.CodeResolver;

public final class LoginStatusListener implements LoginService.LoginStatusCallback {

    public final LoginStatusTracker owner;

    @Override
    public final void onLoginStatus(final LoginService.LoginStatus loginStatus, final LoginService.LoginError loginError, final CodeResolver codeResolver) {
        LoginStatusTracker.handleLoginStatus(this.owner, loginStatus);
    }

    public LoginStatusListener(LoginStatusTracker owner) {
        this.owner = owner;
    }
}
