package com.fenlerix.android.mobile.app.partner;

import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.utils.VoidAction;

/**
 * Service to display popups to user according to a partner.
 */
public interface PartnerPopupDisplayer {

    /**
     * Show an error with a given error text.
     */
    void showErrorWithCode(final int textId, final int code);

    /**
     * Show the application welcome popup.
     *
     * @param usePrimaryPartner true to display the primary partner popup, false otherwise.
     * @param callback to trigger when popup is validate.
     */
    void showWelcomeOffer(final boolean usePrimaryPartner, final VoidAction callback);

    /**
     * Show the bonus status popup.
     *
     * @param error a {@link BonusPartnerRequest.BonusStatusResultError} bonus status. Can be null to display nothing.
     * @param usePrimaryPartner true to use the primary partner, false to use the other one.
     */
    void showBonusStatus(final BonusPartnerRequest.BonusStatusResultError error, final boolean usePrimaryPartner, final VoidAction callback);

    /**
     * Show the bonus status popup without callback.
     *
     * @param error a {@link BonusPartnerRequest.BonusStatusResultError} bonus status. Can be null to display nothing.
     * @param usePrimaryPartner true to use the primary partner, false to use the other one.
     */
    void showBonusStatusWithoutAction(final BonusPartnerRequest.BonusStatusResultError error, final boolean usePrimaryPartner);

    /**
     * Show the dual sim activation popup.
     *
     * @param yesClick {@link VoidAction} if the user click YES button.
     * @param noClick {@link VoidAction} if the user click NO button.
     */
    void showDualSimActivation(final VoidAction yesClick, final VoidAction noClick);

    /**
     * Show the bonus activation result to the user.<br>
     *
     * @param error a {@link BonusPartnerRequest.BonusStatusResultError} bonus activation result to display.
     */
    void showBonusActivationResultWithoutAction(final BonusPartnerRequest.BonusStatusResultError error);

    /**
     * Show the bonus activation result to the user.<br>
     *
     * @param error a {@link BonusPartnerRequest.BonusStatusResultError} bonus activation result to display.
     * @param callback {@link VoidAction} called when the popup is validated.
     */
    void showBonusActivationResult(final BonusPartnerRequest.BonusStatusResultError error, final VoidAction callback);
}
