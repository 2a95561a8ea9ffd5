/*
 * Shows partner-related popups by building dialogs from the dialog service and handing them to the
 * async activity operation service for display. Most methods funnel into the private showDialog
 * helper, choosing a dialog type, title and message resource from the partner flag or the bonus
 * error. The error-with-code and dual SIM dialogs are built inline because they need a composed
 * message or two buttons. Every dialog has its timeout cleared before it is created.
 */
package com.fenlerix.android.mobile.app.partner;

import androidx.annotation.StringRes;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;

/**
 * Implementation of {@link PartnerPopupDisplayer} for mobile application with {@link DialogService}
 * and {@link AsyncActivityOperationService}.
 */
public class MobilePartnerPopupDisplayer implements PartnerPopupDisplayer {

    private DialogService dialogService;
    private AsyncActivityOperationService asyncActivityOperationService;

    public MobilePartnerPopupDisplayer(DialogService dialogService, AsyncActivityOperationService asyncActivityOperationService) {
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    @Override
    public void showErrorWithCode(final int textId, final int code) {
        DialogBuilder builder = dialogService.createBuilder();
        // The code is appended straight after the resolved text with no space, so the text Failed
        // with code 42 becomes Failed(error : 42).
        String text = builder.getResources().getString(textId) + "(error : " + code + ")";
        builder.setTitle(R.string.error)
                .setType(DialogType.ERROR)
                .setMessage(text)
                .setCancelButton("validate_button", null)
                .clearTimeout();
        asyncActivityOperationService.showDialog(builder.create());
    }

    @Override
    public void showWelcomeOffer(final boolean usePrimaryPartner, VoidAction callback) {
        // false selects the welcome text for the non-primary partner and true the one for the
        // primary partner; both use the information type and title.
        if (!usePrimaryPartner) {
            showDialog(callback, DialogType.INFORMATION, R.string.information, R.string.orange_lu_offer_welcome);
        } else {
            showDialog(callback, DialogType.INFORMATION, R.string.information, R.string.sfr_welcome);
        }
    }

    @Override
    public void showBonusStatus(BonusPartnerRequest.BonusStatusResultError error, boolean usePrimaryPartner, VoidAction callback) {
        // A null error shows nothing and the callback never runs; any constant other than the two
        // handled below also shows no dialog.
        if (error == null) {
            return;
        }
        switch (error) {
            case BONUS_FAILED:
                showDialog(callback, DialogType.ERROR, R.string.error, R.string.mobistar_activation_failure);
                break;
            case BONUS_NOT_ACTIVATED:
                // This case uses the ERROR dialog type with the information title and picks its
                // text from the partner flag, while BONUS_FAILED uses one text whatever the flag.
                showDialog(callback, DialogType.ERROR, R.string.information, usePrimaryPartner ? R.string.mobistar_sorry_no_offer : R.string.orange_lu_sorry_no_offer);
                break;
        }
    }

    @Override
    public void showBonusStatusWithoutAction(BonusPartnerRequest.BonusStatusResultError error, boolean usePrimaryPartner) {
        // Delegates with a null callback, so the popup carries no follow-up action.
        showBonusStatus(error, usePrimaryPartner, null);
    }

    @Override
    public void showDualSimActivation(VoidAction yesClick, VoidAction noClick) {
        DialogBuilder builder = dialogService.createBuilder();
        // The cancel slot, labelled validate_button, runs yesClick, and the positive slot,
        // labelled close_button, runs noClick, so swapping slots changes which action a tap
        // triggers.
        builder.setTitle(R.string.partner_sim_card)
                .setType(DialogType.QUESTION)
                .setMessageRes(R.string.dual_sim_activation)
                .setCancelButton("validate_button", dialog -> yesClick.execute())
                .setPositiveButton("close_button", dialog -> noClick.execute())
                .clearTimeout();
        asyncActivityOperationService.showDialog(builder.create());
    }

    @Override
    public void showBonusActivationResultWithoutAction(BonusPartnerRequest.BonusStatusResultError error) {
        showBonusActivationResult(error, null);
    }

    @Override
    public void showBonusActivationResult(BonusPartnerRequest.BonusStatusResultError error, VoidAction callback) {
        // Both handled results use the information type and title with fixed texts, since this
        // method takes no partner flag; other constants show no dialog.
        switch (error) {
            case BONUS_FAILED:
                showDialog(callback, DialogType.INFORMATION, R.string.information, R.string.sfr_activation_failure);
                break;
            case BONUS_NOT_ACTIVATED:
                showDialog(callback, DialogType.INFORMATION, R.string.information, R.string.sfr_not_activated);
                break;
        }
    }

    // Internal =============================================

    private void showDialog(VoidAction callback, DialogType type, @StringRes final int title, @StringRes final int text) {
        // This is the shared single-button dialog. The text resource is passed through setMessageRes
        // after setTitle. A non-null callback runs when "validate_button" is pressed, and a null
        // one attaches no listener.
        DialogBuilder builder = dialogService.createBuilder();
        builder.setTitle(title)
                .setType(type)
                .setMessageRes(text)
                .setCancelButton("validate_button", callback != null ? dialog -> callback.execute() : null)
                .clearTimeout();
        asyncActivityOperationService.showDialog(builder.create());
    }
}
