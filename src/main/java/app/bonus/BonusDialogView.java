package app.bonus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fenlerix.android.mobile.viewmodels.operators.BonusPartnerRequest;

import asset.copy.Command;

/**
 * Bonus dialog interface, displaying dialogs.
 */
public interface BonusDialogView {
    /**
     * Display an error code after a bonus error.
     *
     * @param textId identifier of the error text
     * @param errorCode error code to display
     */
    void showErrorCode(@StringRes int textId, int errorCode);

    /**
     * Display a bonus error message.
     *
     * @param errorType type of the error
     * @param callback callback to execute if ACK or null
     */
    void showBonusError(
            @NonNull BonusPartnerRequest.BonusStatusResultError errorType,
            @Nullable Command callback);
    /**
     * Display a bonus error message, with offer choice, with no ack click action.
     *
     * @param status type of the error, nothing is shown if null
     * @param isOffer true if offer, false otherwise
     */
    void showBonusErrorSilently(
            @Nullable BonusPartnerRequest.BonusStatusResultError status,
            boolean isOffer);

    /**
     * Display a bonus error message with no ack click action.
     *
     * @param status type of the error
     */
    void showBonusErrorWithoutCallback(
            @NonNull BonusPartnerRequest.BonusStatusResultError status);

    /**
     * Display a bonus error message with ack click action.
     *
     * @param errorType type of the error, nothing is shown if null
     * @param isOffer true if offer, false otherwise
     * @param callback callback to execute if ACK or null
     */
    void showBonusErrorWithOffer(
            @Nullable BonusPartnerRequest.BonusStatusResultError errorType,
            boolean isOffer,
            @Nullable Command callback);

    /**
     * Show welcome message.
     * @param showNoStat selects which welcome message is shown
     * @param validateCommand callback to execute if ACK or null
     */
    void showWelcome(boolean showNoStat, @Nullable Command validateCommand);

    /**
     * Display dual sim question.
     * @param validateCommand callback to execute if ACK is pressed.
     * @param cancelCommand callback to execute if CANCEL is pressed.
     */
    void showDualSimQuestion(Command validateCommand, Command cancelCommand);

}
