/*
 * Builds and queues modal dialogs for the bonus flow. Each method takes a fresh builder from the
 * DialogHost, sets title, type, message and buttons, then passes the created dialog to the
 * RequestDispatcher's enqueueDialog instead of showing it here. The welcome and bonus-status error
 * dialogs go through the private showDialog helper, which attaches an optional Command to the
 * single positive button. The error-code and dual-SIM dialogs are built inline. The convenience
 * overloads delegate with a null callback, so their dialog's button carries no action, and error
 * values other than BONUS_FAILED and BONUS_NOT_ACTIVATED produce no dialog at all.
 */
package app.bonus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;

import dialog.DialogBuilder;
import dialog.DialogHost;

/**
 * Implementation of the {@link BonusDialogView} interface. Display the dialogs with text arguments.
 */
public final class BonusDialogPresenter implements BonusDialogView {

    /**
     * Dialog builder factory.
     */
    private DialogHost dialogFactory;

    /**
     * Dialog shower
     */
    private RequestDispatcher dialogShower;

    /**
     * Constructor.
     *
     * @param dialogFactory Dialog builder factory
     * @param dialogShower Dialog shower
     */
    public BonusDialogPresenter(DialogHost dialogFactory, RequestDispatcher dialogShower) {
        // Both collaborators are stored as given, and every show method dereferences both, so they
        // must be non-null before the first call.
        this.dialogFactory = dialogFactory;
        this.dialogShower = dialogShower;
    }

    @Override
    public void showErrorCode(@StringRes int textId, int errorCode) {
        // Every dialog starts from a new builder, so settings from an earlier dialog do not carry
        // over.
        DialogBuilder builder = dialogFactory.getDialogBuilder();
        // The text is resolved through the builder's resources and the code is appended directly,
        // e.g. text "Activation failed" with code 42 gives "Activation failed(error : 42)".
        String message = builder.getResources().getString(textId) + "(error : " + errorCode + ")";

        // No action is attached to the positive button here.
        builder.setTitle(R.string.error)
                .setType(DialogType.ERROR).setMessage(message)
                .setPositiveButton("validate_button", null)
                .setAnimated();

        // The dialog is handed to the dispatcher's queue rather than shown from this method.
        dialogShower.enqueueDialog(builder.create());
    }

    @Override
    public void showDualSimQuestion(Command validateCommand, Command cancelCommand) {
        DialogBuilder builder = dialogFactory.getDialogBuilder();
        // Validate goes on the positive button and cancel on the negative one.
        builder.setTitle(R.string.partner_sim_card)
                .setType(DialogType.QUESTION)
                .setMessageResource(R.string.dual_sim_activation)
                .setPositiveButton("validate_button", dialog -> validateCommand.execute())
                .setNegativeButton("close_button", dialog -> cancelCommand.execute())
                .setAnimated();

        dialogShower.enqueueDialog(builder.create());
    }

    @Override
    public void showWelcome(boolean showNoStat, @Nullable Command validateCommand) {
        // When showNoStat is false, the first welcome text is used; when true, the second. Both
        // use the information type and title, and validateCommand may be null.
        if (!showNoStat) {
            showDialog(validateCommand, DialogType.INFORMATION, R.string.information,
                    R.string.orange_lu_offer_welcome);
        } else {
            showDialog(validateCommand, DialogType.INFORMATION, R.string.information,
                    R.string.sfr_welcome);
        }
    }

    @Override
    public void showBonusError(
            @NonNull BonusPartnerRequest.BonusStatusResultError errorType,
            @Nullable Command callback) {

        // A null errorType would throw a NullPointerException at this switch, which is why the
        // parameter is @NonNull. Any value other than the two cases below falls to default and
        // shows nothing, so the callback never runs.
        switch (errorType) {
            case BONUS_FAILED:
                showDialog(callback, DialogType.INFORMATION, R.string.information,
                        R.string.sfr_activation_failure);
                break;
            case BONUS_NOT_ACTIVATED:
                showDialog(callback, DialogType.INFORMATION, R.string.information,
                        R.string.sfr_not_activated);
                break;
            default:
                break;
        }
    }

    @Override
    public void showBonusErrorWithOffer(
            @Nullable BonusPartnerRequest.BonusStatusResultError errorType,
            boolean isOffer,
            @Nullable Command callback) {
        // Unlike showBonusError, a null type is accepted here and simply shows nothing, which
        // keeps the switch below from throwing.
        if (errorType == null) {
            return;
        }

        // BONUS_FAILED gets the error type and error title.
        switch (errorType) {
            case BONUS_FAILED:
                showDialog(callback, DialogType.ERROR, R.string.error,
                        R.string.mobistar_activation_failure);
                break;
            case BONUS_NOT_ACTIVATED:
                // BONUS_NOT_ACTIVATED keeps the error type but uses the information title. isOffer
                // true picks the first message resource, and false picks the second.
                showDialog(callback, DialogType.ERROR, R.string.information,
                        isOffer ?
                        R.string.mobistar_sorry_no_offer
                        : R.string.orange_lu_sorry_no_offer);
                break;
            default:
                break;
        }
    }

    @Override
    public void showBonusErrorSilently(
            @Nullable BonusPartnerRequest.BonusStatusResultError status,
            boolean isOffer) {
        // The null callback makes showDialog leave the positive button without an action. A null
        // status returns early in showBonusErrorWithOffer.
        showBonusErrorWithOffer(status, isOffer, null);
    }

    @Override
    public void showBonusErrorWithoutCallback(
            @NonNull BonusPartnerRequest.BonusStatusResultError status) {
        // The status must not be null, because showBonusError switches on it directly.
        showBonusError(status, null);
    }

    private void showDialog(@Nullable Command validateCommand,
                            DialogType dialogType,
                             @StringRes int titleText,
                             @StringRes int messageText) {
        DialogBuilder builder = dialogFactory.getDialogBuilder();
        // A null command leaves the positive button without an action. A non-null one is wrapped
        // with variant 0.
        ExecutableAction setAction = validateCommand != null ?
                new ExecutableAction(validateCommand, 0) : null;

        // The message is set by resource id here, whereas showErrorCode passes an already built
        // String.
        builder.setTitle(titleText).setType(dialogType)
                .setMessageResource(messageText)
                .setPositiveButton("validate_button", setAction)
                .setAnimated();

        // Queued the same way as the inline dialogs, so every dialog in this class goes through
        // the dispatcher.
        dialogShower.enqueueDialog(builder.create());
    }
}
