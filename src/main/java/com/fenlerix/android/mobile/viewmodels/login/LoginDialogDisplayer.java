/*
 * Display side of login: shows a mapped login error together with its numeric code.
 */
package com.fenlerix.android.mobile.viewmodels.login;

public interface LoginDialogDisplayer {
    void showError(LoginRequest.LoginError loginError, Integer errorCode);
}
