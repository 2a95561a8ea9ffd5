package com.fenlerix.android.mobile.services.login;

/**
 * Holds only the callback marker and result values; no sign-out method is part of this interface.
 */
public interface SignOutRequest {
    interface SignOutCallback {

    }

    enum SignOutResult {
        SUCCESS,
        COULD_NOT_GET_RESPONSE,
        UNKNOWN_USER,
        SERVER_ERROR,
        ERROR,
    }
}
