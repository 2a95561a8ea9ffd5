/*
 * Adapter handed to PartnerBonusService.requestBonus; it passes each bonus result and its code
 * unchanged to the package-private onBonusResult of the PartnerAutoSignInState it was built with.
 */
package com.fenlerix.android.mobile.app.stateMachine;

import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService;

public final class BonusResultCallback implements PartnerBonusService.BonusResultListener {

    public final PartnerAutoSignInState partnerState;

    public BonusResultCallback(final PartnerAutoSignInState partnerState) {
        this.partnerState = partnerState;
    }

    @Override
    public final void onBonusResult(PartnerBonusService.BonusResult bonusStatus, String bonusCode) {
        partnerState.onBonusResult(bonusStatus, bonusCode);
    }

}
