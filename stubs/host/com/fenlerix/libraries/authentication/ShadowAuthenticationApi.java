/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.fenlerix.libraries.authentication.AuthenticationApi, whose implementation is the
 * authentication library (libAuthentication.so), not available here. It starts and stops as the
 * library does and keeps the account and server settings it is started with; a token is issued by
 * the authentication server, which is not reachable: each token request is answered with
 * auth_error_could_not_resolve_host.
 */
package com.fenlerix.libraries.authentication;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AuthenticationApi.class)
public class ShadowAuthenticationApi {

    private boolean started;
    private String persistentDataPath;
    private AuthenticationModel authInfo;
    private AuthenticationUrlOverload urlOverload;
    private LogSeverity maxSeverity;

    @Implementation
    protected Error nativeSetAssetManager(AssetManager assetManager) {
        return Error.AUTH_API_OK;
    }

    @Implementation
    protected Error nativeStart(String persistentDataPath, AuthenticationModel authInfo, AuthenticationUrlOverload urlOverload) {
        if (started) {
            return Error.AUTH_API_SERVICE_ALREADY_STARTED;
        }
        this.persistentDataPath = persistentDataPath;
        this.authInfo = authInfo;
        this.urlOverload = urlOverload;
        started = true;
        return Error.AUTH_API_OK;
    }

    @Implementation
    protected Error nativeStop() {
        if (!started) {
            return Error.AUTH_API_SERVICE_ALREADY_STOPPED;
        }
        started = false;
        return Error.AUTH_API_OK;
    }

    @Implementation
    protected Error nativeGetToken(String renewalReason, Reason intent, AuthCallback callback) {
        if (!started) {
            return Error.AUTH_API_SERVICE_NOT_STARTED;
        }
        callback.onError(AuthErrorCode.auth_error_could_not_resolve_host, "authentication server not reachable");
        return Error.AUTH_API_OK;
    }

    @Implementation
    protected Error do_setMaxSeverity(LogSeverity severity) {
        maxSeverity = severity;
        return Error.AUTH_API_OK;
    }

    public boolean isStarted() {
        return started;
    }

    public AuthenticationModel getAuthInfo() {
        return authInfo;
    }
}
