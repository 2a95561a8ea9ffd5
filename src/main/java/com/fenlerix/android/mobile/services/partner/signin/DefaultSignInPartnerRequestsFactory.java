/*
 * Builds the sign-in chain used by CoyoteSignInPartnerService, returning new objects on every call
 * while sharing the constructor's services between them.
 */
package com.fenlerix.android.mobile.services.partner.signin;

import com.fenlerix.android.app.CoyoteApplication;
import operator.OperatorDialogView;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

public class DefaultSignInPartnerRequestsFactory implements CoyoteSignInPartnerService.SignInRequestsFactory {

    private final OperatorDialogView operatorPopupDisplayer;
    private final CoyoteApplication coyoteApplication;
    private final ThreadDispatcherService threadDispatcherService;

    public DefaultSignInPartnerRequestsFactory(
        OperatorDialogView operatorPopupDisplayer,
        CoyoteApplication coyoteApplication,
        ThreadDispatcherService threadDispatcherService
    ) {
        this.operatorPopupDisplayer = operatorPopupDisplayer;
        this.coyoteApplication = coyoteApplication;
        this.threadDispatcherService = threadDispatcherService;
    }

    @Override
    public SignInRequest createSignInRequest() {
        // From outermost to innermost: UserRetrySignInRequest, SignInPartnerSpinnerRequest,
        // DefaultPositioningService with the thread dispatcher, DefaultPositionProcessor with a
        // count of 3, then PositionReinjectorTask. Both outer layers get the same
        // operatorPopupDisplayer, and the sign-in configuration is read from the application again
        // on each call.
        return new UserRetrySignInRequest(
            new SignInPartnerSpinnerRequest(
                new DefaultPositioningService(
                    new DefaultPositionProcessor(
                        new PositionReinjectorTask(
                            coyoteApplication.getSignInConfiguration()
                        ),
                        3 // On retry 3 fois
                    ),
                    threadDispatcherService
                ),
                operatorPopupDisplayer
            ),
            operatorPopupDisplayer
        );
    }
}
