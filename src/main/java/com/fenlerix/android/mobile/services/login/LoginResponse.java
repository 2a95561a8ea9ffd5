/*
 * Adapts a sign-out web-service reply to CodeResolver: codeOf reads an int from the reply's Bundle
 * by label, and size returns the error code given at construction.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;

import app.actions.CodeResolver;

final class LoginResponse implements CodeResolver {
    private int errorCode;
    private Bundle bundle;

    public LoginResponse(int errorCode, Bundle bundle) {
        this.errorCode = errorCode;
        this.bundle = bundle;
    }

    @Override
    public int codeOf(String errorLabel) {
        return bundle.getInt(errorLabel);
    }

    @Override
    public int size() {
        return errorCode;
    }
}
