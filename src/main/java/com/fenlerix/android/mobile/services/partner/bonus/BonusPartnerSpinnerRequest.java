/*
 * Wraps a bonus request so that its result is delivered through the dialog view instead of
 * straight from the delegate callback. fetchBonus passes through to the delegate unchanged. Only
 * the delivery path differs: the result and subscription number reach the caller's handler exactly
 * as the delegate gave them.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import operator.OperatorDialogView;

class BonusPartnerSpinnerRequest implements BonusPartnerRequest {

    private final BonusPartnerRequest delegate;
    private final OperatorDialogView popupDisplayer;


    BonusPartnerSpinnerRequest(BonusPartnerRequest delegate,
                               OperatorDialogView operatorPopupDisplayer) {
        this.delegate = delegate;
        this.popupDisplayer = operatorPopupDisplayer;
    }

    @Override
    public void fetchBonus(final BonusPartnerResponseHandler handler) {
        this.delegate.fetchBonus((result, subscriptionNumber) -> notifyResult(handler, result, subscriptionNumber));
    }

    public void notifyResult(final BonusPartnerResponseHandler handler, final BonusPartnerRequest.BonusPartnerResult result, final String subscriptionNumber) {
        // The handler runs inside postAction, never directly from the delegate callback.
        this.popupDisplayer.postAction(() -> handler.handleResult(result, subscriptionNumber));
    }
}
