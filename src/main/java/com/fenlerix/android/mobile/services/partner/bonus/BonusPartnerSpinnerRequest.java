package com.fenlerix.android.mobile.services.partner.bonus;

import com.fenlerix.android.mobile.services.partner.OperatorPopupDisplayer;

/**
 * Holds back each bonus result until the operator popup lets it through.
 */
class BonusPartnerSpinnerRequest implements BonusPartnerRequest {

    private final BonusPartnerRequest delegate;
    private final OperatorPopupDisplayer popupDisplayer;


    BonusPartnerSpinnerRequest(BonusPartnerRequest delegate,
                               OperatorPopupDisplayer operatorPopupDisplayer) {
        this.delegate = delegate;
        this.popupDisplayer = operatorPopupDisplayer;
    }

    @Override
    public void fetchBonus(final BonusPartnerResponseHandler handler) {
        this.delegate.fetchBonus((result, subscriptionNumber) -> notifyResult(handler, result, subscriptionNumber));
    }

    public void notifyResult(final BonusPartnerResponseHandler handler, final BonusPartnerRequest.BonusPartnerResult result, final String subscriptionNumber) {
        // The handler runs inside runAfterPopup, never directly from the delegate callback.
        this.popupDisplayer.runAfterPopup(() -> handler.handleResult(result, subscriptionNumber));
    }
}
