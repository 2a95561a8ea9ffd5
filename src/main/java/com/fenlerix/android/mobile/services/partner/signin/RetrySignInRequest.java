package com.fenlerix.android.mobile.services.partner.signin;

import app.actions2.IntKey;

/**
 * {@link SignInRequest} decorator to retry requests that failed:
 * before the callback is notified of a {@link SignInResult#COULD_NOT_GET_RESPONSE} or {@link SignInResult#ERROR},
 * we attempt retrying the raw request until max attempts are reached.
 * Other results are notified immediatly to the callback.
 */
final class RetrySignInRequest implements SignInRequest {

    private SignInRequest delegate;

    /**
     * Counts total attempts, including the first. It is decremented before each attempt and never
     * reset, so each instance allows exactly three attempts.
     */
    private int remainingRetries;

    /**
     * Creates a signin request retrying delegate signin
     * @param delegate raw sign in request
     */
    RetrySignInRequest(final SignInRequest delegate) {
        this.delegate = delegate;
        this.remainingRetries = 3;
    }

    @Override
    public void signIn(final SignInResultCallback callback) {
        // Example: attempt 1 leaves 2, attempt 2 leaves 1, attempt 3 leaves 0. A third ERROR or
        // COULD_NOT_GET_RESPONSE is then passed to the callback.
        remainingRetries--;
        delegate.signIn((result, n2LoginReturnCode) -> onRetryResult(RetrySignInRequest.this, callback, result, n2LoginReturnCode));
    }

    public static void onRetryResult(final RetrySignInRequest thisRef, final SignInResultCallback callback, final SignInResult result, final IntKey n2LoginReturnCode) {
        // Only failures are retried. The callback gets one result per signIn, the last attempt's
        // result.
        if (result == SignInResult.COULD_NOT_GET_RESPONSE || result == SignInResult.ERROR) {
            if (thisRef.remainingRetries > 0) {
                // we retry
                thisRef.signIn(callback);
            }
            else {
                // max attempts reached, just notify the callback
                callback.onResult(result, n2LoginReturnCode);
            }
        }
        // we deliver the result immediatly
        else {
            callback.onResult(result, n2LoginReturnCode);
        }
    }
}
