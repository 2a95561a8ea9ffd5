/*
 * Adapter given to PartnerBonusService.requestStatus by PartnerAutoSignInState.start; it forwards
 * the status result unchanged to that state's package-private onStatusResult.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService;

public final class StatusResultCallback implements PartnerBonusService.StatusResultListener {

    public final PartnerAutoSignInState partnerState;

    public StatusResultCallback(final PartnerAutoSignInState partnerState) {
        this.partnerState = partnerState;
    }

    @Override
    public final void onStatusResult(PartnerBonusService.StatusResult statusResult) {
        partnerState.onStatusResult(statusResult);
    }

}
