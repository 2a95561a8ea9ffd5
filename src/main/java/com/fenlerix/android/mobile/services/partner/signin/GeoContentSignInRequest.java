package com.fenlerix.android.mobile.services.partner.signin;

import app.actions2.IntKey;

import operator.OperatorDialogView;

/**
 * Decorates a signin request with a connecting indicator shown until the result is received.
 */
public final class GeoContentSignInRequest implements SignInRequest {

    private final SignInRequest delegate;

    private final OperatorDialogView dispatcher;

    GeoContentSignInRequest(final SignInRequest delegate, final OperatorDialogView dispatcher) {
        this.delegate = delegate;
        this.dispatcher = dispatcher;
    }

    /**
     * Requests signin using the delegate and notify result to callback.
     * During the signin request, shows that we are connecting, until the result is received
     * @param callback callback to notify on sign in result
     */
    @Override
    public void signIn(final SignInResultCallback callback) {
        // Shown before the delegate runs. It is dismissed only in onSignInResult, which hands the
        // callback, result and code to dismissConnecting rather than calling the callback
        // directly.
        this.dispatcher.showConnecting();
        this.delegate.signIn((result, code) -> onSignInResult(this, callback, result, code));
    }

    public static void onSignInResult(final GeoContentSignInRequest thisRef, final SignInResultCallback callback, final SignInResult result, final IntKey n2LoginReturnCode) {
        // The callback runs through the action passed to the dialog, so it fires when the dialog
        // handles the dismissal.
        thisRef.dispatcher.dismissConnecting(() -> callback.onResult(result, n2LoginReturnCode));
    }
}
