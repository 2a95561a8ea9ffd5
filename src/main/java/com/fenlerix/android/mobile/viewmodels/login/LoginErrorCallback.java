/*
 * Receives a login failure as a LoginRequest error category plus an Integer.
 */
package com.fenlerix.android.mobile.viewmodels.login;

public interface LoginErrorCallback {
    void onError(LoginRequest.LoginError loginError, Integer num);
}
