package com.fenlerix.android.mobile.services.partner.signin;

import app.actions2.IntKey;

import asset.copy.Command;
import operator.OperatorDialogView;

/**
 * {@link SignInRequest} decorator dispatching every signin result through the operator dialog:
 * {@link SignInResult#COULD_NOT_GET_RESPONSE} results will force display of network error message.
 * {@link SignInResult#ERROR} will force display of connection blocked
 * with operator. {@link SignInResult#SUCCESS} is forwarded directly.
 */
public final class SignInResultDispatcher implements SignInRequest {

    private final SignInRequest delegate;

    private final OperatorDialogView dispatcher;

    SignInResultDispatcher(final SignInRequest delegate, final OperatorDialogView dispatcher) {
        this.delegate = delegate;
        this.dispatcher = dispatcher;
    }

    /**
     * Requests signin using the delegate and notifies callback with the result.
     * @param callback callback to notify on sign in result
     */
    @Override
    public void signIn(final SignInResultCallback callback) {
        // Every result goes through dispatchResult. Only SUCCESS reaches the callback without a
        // dialog.
        delegate.signIn((result, n2LoginReturnCode) -> dispatchResult(SignInResultDispatcher.this, callback, result, n2LoginReturnCode));
    }

    public static void dispatchResult(final SignInResultDispatcher thisRef, final SignInResultCallback callback, final SignInResult result, final IntKey n2LoginReturnCode) {
        // Built once for both failure dialogs. It carries the callback, result and code so the
        // dialog can deliver them later.
        final Command resultDispatchTask = () -> callback.onResult(result, n2LoginReturnCode);
        switch (result) {
            case ERROR:
                thisRef.dispatcher.showMatchBlock(resultDispatchTask);
                break;
            case COULD_NOT_GET_RESPONSE:
                // The network error dialog gets two tasks: one signing in again through this
                // dispatcher, and one delivering the original result.
                thisRef.dispatcher.showNetworkError(() -> thisRef.signIn(callback), resultDispatchTask);
                break;
            case SUCCESS:
                callback.onResult(result, n2LoginReturnCode);
                break;
            default:
                // SignInResult has three constants, so this throws only if one is added without a
                // case here.
                throw new IllegalStateException("State is not known");
        }
    }
}
