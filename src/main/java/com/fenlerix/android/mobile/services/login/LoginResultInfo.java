/*
 * Error codes attached to login results passed to handlers and listeners.
 */
package com.fenlerix.android.mobile.services.login;

public interface LoginResultInfo {
    int getErrorCode();
    int getErrorCodeForKey(String key);
}
