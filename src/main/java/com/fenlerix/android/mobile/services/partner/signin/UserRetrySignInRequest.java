/*
 * Sign-in layer that acts on the wrapped request's result. SUCCESS goes straight to the caller,
 * while ERROR and COULD_NOT_GET_RESPONSE go through popups. A retry re-runs this same layer, and
 * this layer sets no limit on how many retries there can be.
 */
package com.fenlerix.android.mobile.services.partner.signin;

import operator.OperatorDialogView;

import asset.copy.Command;


public class UserRetrySignInRequest implements SignInRequest {

    private final SignInRequest signInRequest;
    private final OperatorDialogView operatorPopupDisplayer;

    UserRetrySignInRequest(SignInRequest signInRequest, OperatorDialogView operatorPopupDisplayer) {
        this.signInRequest = signInRequest;
        this.operatorPopupDisplayer = operatorPopupDisplayer;
    }

    @Override
    public void execute(final SignInResponseHandler responseHandler) {
        signInRequest.execute(new SignInResponseHandler() {
            @Override
            public void onResponse(SignInResult result, SignInResultInfo info) {
                // Reports the result unchanged to the caller; it is not run here but handed to the
                // popup calls below.
                Command nextActionA = () -> responseHandler.onResponse(result, info);
                switch(result) {
                    case SUCCESS:
                        responseHandler.onResponse(result, info);
                        break;
                    case ERROR:
                        operatorPopupDisplayer.showMatchBlock(nextActionA);
                        break;
                    case COULD_NOT_GET_RESPONSE:
                        // The retry action runs the whole request again with the same handler
                        operatorPopupDisplayer.showNetworkError(() -> UserRetrySignInRequest.this.execute(responseHandler), nextActionA);
                        break;
                    default:
                        // Reached for any SignInResult constant without a case; a null result
                        // would already throw NullPointerException at the switch.
                        throw new IllegalStateException("State is not known");
                }
            }
        });
    }
}
