/*
 * Shows the checking dialog before a status request and routes the result back. Results other than
 * STATUS_BONUS_ACTIVATED are delivered through the dialog view's postAction.
 * STATUS_BONUS_ACTIVATED goes to the handler directly from the delegate callback.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.fenlerix.android.mobile.services.operator.OperatorService;
import operator.OperatorDialogView;

class StatusPartnerSpinnerRequest implements StatusPartnerRequest {

    private final StatusPartnerRequest delegate;
    private final OperatorService operatorService;
    private final OperatorDialogView popupDisplayer;


    StatusPartnerSpinnerRequest(StatusPartnerRequest delegate,
                                OperatorService operatorService,
                                OperatorDialogView operatorPopupDisplayer) {
        this.delegate = delegate;
        this.operatorService = operatorService;
        this.popupDisplayer = operatorPopupDisplayer;
    }

    @Override
    public void fetchStatus(StatusPartnerResponseHandler handler) {
        // showChecking receives true for one specific operator constant and false for any other
        // operator.
        this.popupDisplayer.showChecking(this.operatorService.getOperator() == OperatorService.Operator.SFR);
        this.delegate.fetchStatus(result -> onResult(handler, result));
    }

    public void onResult(StatusPartnerResponseHandler handler, StatusPartnerResult result) {
        // Only the activated result skips postAction, so on that path the handler runs on whatever
        // thread the delegate calls back on.
        if (result != StatusPartnerResult.STATUS_BONUS_ACTIVATED) {
            this.popupDisplayer.postAction(() -> handler.handleResult(result));
            return;
        }
        handler.handleResult(result);
    }
}
