/*
 * Signs the user out by running the sign-out web call, identified by a payload hash, on the
 * dispatcher's service thread, then maps its error to a SignOutResult for the caller's handler.
 * signOut only schedules the work, and handleSignOutResult makes the call and reports the result.
 * As a result, the handler is invoked from the service thread rather than from the caller's
 * thread.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;
import android.os.Handler;

import com.fenlerix.android.icoyote.webservice.WSError;
import com.fenlerix.android.icoyote.webservice.WSSignout;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.library.common.model.webservice.PayloadHash;

class DefaultSignOutRequest implements SignOutRequest {

    private final PayloadHash payloadHash;
    private ThreadDispatcherService threadDispatcher;

    DefaultSignOutRequest(PayloadHash payloadHash, ThreadDispatcherService threadDispatcher) {
        this.payloadHash = payloadHash;
        this.threadDispatcher = threadDispatcher;
    }

    private void handleSignOutResult(LoginResponseHandler responseHandler) {
        // The result comes back synchronously, so this method holds the service thread until the
        // web call ends.
        WSSignout.Result result = WSSignout.execute(payloadHash);

        WSError error = result.error;
        Bundle bundle = result.bundle;
        ResponseBundleLoginResultInfo bundleLoginResultInfo = new ResponseBundleLoginResultInfo(error.getErrorCode(), bundle);
        // cases are WSError ordinals
        switch (error.ordinal()) {
            case 0:
                responseHandler.onResponse(SignOutResult.SUCCESS, bundleLoginResultInfo);
                break;
            case 17:
            case 19:
                responseHandler.onResponse(SignOutResult.UNKNOWN_USER, bundleLoginResultInfo);
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 20:
            case 21:
            case 23:
            case 28:
                responseHandler.onResponse(SignOutResult.SERVER_ERROR, bundleLoginResultInfo);
                break;
            default:
                // cas inconnu
                responseHandler.onResponse(SignOutResult.ERROR, bundleLoginResultInfo);
                break;
        }
    }

    @Override
    public void signOut(final LoginResponseHandler responseHandler) {
        Handler serviceHandler = threadDispatcher.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);
        // If the dispatcher has no service-thread handler, nothing is posted and the response
        // handler is never called.
        if (serviceHandler != null) {
            serviceHandler.post(() -> handleSignOutResult(responseHandler));
        }
    }
}
