/*
 * Sends the sign-out call through the service thread's Handler and reports how it went. execute
 * posts a task that calls SignOutRequest2.signOut with the stored payload hash, wraps the returned
 * error code and extras in a LoginResponse, and maps the WSError to a SignOutResult for the
 * callback.
 */
package com.fenlerix.android.mobile.services.login;

import android.os.Bundle;
import android.os.Handler;

import com.fenlerix.android.webservice.WSError;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.library.common.model.webservice.PayloadHash;

import app.account2.SignOutRequest2;

final class SignOutRequestImpl implements SignOutRequest {

    private final PayloadHash payloadHash;
    private ThreadDispatcherService threadDispatcher;

    SignOutRequestImpl(PayloadHash payloadHash, ThreadDispatcherService threadDispatcher) {
        this.payloadHash = payloadHash;
        this.threadDispatcher = threadDispatcher;
    }

    @Override
    public void execute(final SignOutCallback callback) {
        // The task runs on the service thread's Handler, so the callback is called on that thread
        // and not on the caller's.
        Handler handler = threadDispatcher.getHandler(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD);

        // With no handler nothing is posted and the callback is never called, so no SignOutResult
        // is delivered.
        if (handler != null) {
            handler.post(() -> {
                // The sign-out web call runs synchronously inside the posted task.
                final SignOutRequest2.SignOutResult signOutResult = SignOutRequest2.signOut(payloadHash);
                final WSError error = signOutResult.error;
                final Bundle extras = signOutResult.extras;
                // The response carries the numeric WSError code, read back through size(), and the
                // extras for codeOf lookups.
                final LoginResponse response = new LoginResponse(error.getErrorCode(), extras);

                // ERROR_UNKNOWN_CUSTOMER and ERROR_COMPIERE_GET_CUSTOMER_INFO become UNKNOWN_USER,
                // the long listed group becomes SERVER_ERROR, and any other non-SUCCESS WSError
                // falls to ERROR.
                switch (error) {
                    case SUCCESS:
                        callback.onSignOutResult(SignOutResult.SUCCESS, response);
                        break;
                    case ERROR_UNKNOWN_CUSTOMER:
                    case ERROR_COMPIERE_GET_CUSTOMER_INFO:
                        callback.onSignOutResult(SignOutResult.UNKNOWN_USER, response);
                        break;
                    case ERROR_MISSING_PARAMETERS:
                    case ERROR_UNKNOWN_DEVICE:
                    case ERROR_UNKNOWN_PARTNER:
                    case ERROR_HASH_MISSING:
                    case ERROR_HASH_INVALID:
                    case ERROR_COMPIERE_SET_CUSTOMER_INFO:
                    case ERROR_COMPIERE_SET_ICOYOTE_LOGIN:
                    case ERROR_OPEN_CUSTOMER_SESSION:
                    case ERROR_CLOSE_CUSTOMER_SESSION:
                    case ERROR_CREATE_CUSTOMER_INFO:
                    case ERROR_UPDATE_CUSTOMER_INFO:
                    case ERROR_CREATE_COUCHBASE_USER:
                    case ERROR_CHECK_COUCHBASE_USER:
                    case ERROR_UNKNOWN_COUNTRY:
                    case ERROR_COMPIERE_LOGIN_ALREADY_EXISTS:
                    case ERROR_UNKNOWN_B2B_CUSTOMER:
                    case ERROR_UNKNOWN_CODE:
                        callback.onSignOutResult(SignOutResult.SERVER_ERROR, response);
                        break;
                    default:
                        callback.onSignOutResult(SignOutResult.ERROR, response);
                        break;
                }
            });
        }
    }
}
