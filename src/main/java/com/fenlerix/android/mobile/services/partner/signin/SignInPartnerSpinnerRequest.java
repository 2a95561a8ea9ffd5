/*
 * Sign-in layer that calls showConnecting before running the wrapped request. Once that request
 * responds, it hands the caller's handler to dismissConnecting instead of calling the handler
 * itself.
 */
package com.fenlerix.android.mobile.services.partner.signin;

import operator.OperatorDialogView;


public class SignInPartnerSpinnerRequest implements SignInRequest {

    private final SignInRequest signInRequest;
    private final OperatorDialogView operatorPopupDisplayer;

    SignInPartnerSpinnerRequest(SignInRequest signInRequest, OperatorDialogView operatorPopupDisplayer) {
        this.signInRequest = signInRequest;
        this.operatorPopupDisplayer = operatorPopupDisplayer;
    }

    @Override
    public void execute(final SignInResponseHandler responseHandler) {
        // Called before the inner request starts. When UserRetrySignInRequest retries, its whole
        // chain runs again, so this is called once more for each retry.
        operatorPopupDisplayer.showConnecting();
        signInRequest.execute(new SignInResponseHandler() {
            @Override
            public void onResponse(SignInResult result, SignInResultInfo info) {
                // The caller's handler is not called here directly. It only travels inside the
                // action given to dismissConnecting.
                operatorPopupDisplayer.dismissConnecting(() -> responseHandler.onResponse(result, info));
            }
        });
    }
}
