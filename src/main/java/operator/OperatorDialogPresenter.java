/*
 * Shows the operator account dialogs by building each one from the DialogHost's builder and
 * queueing it on the RequestDispatcher. The checking and connecting dialogs are full screen and
 * have no buttons. Their instances are kept in fields so a later dismiss call can cancel one,
 * clear its field and then run the follow-up command. The other dialogs pass their button taps to
 * the caller's commands. postAction moves the dismissal of the checking dialog onto the main
 * thread.
 */
package operator;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.actions.DelegatingCallback;
import app.activityrequest.RequestDispatcher;
import app.bonus.ExecutableAction;
import asset.copy.Command;
import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogHost;

public final class OperatorDialogPresenter implements OperatorDialogView {
    private Dialog2 checkingDialog;
    private Dialog2 connectingDialog;
    private final DialogHost dialogFactory;
    private final RequestDispatcher dialogShower;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
     * postAction.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public OperatorDialogPresenter(DialogHost dialogHost, RequestDispatcher requestDispatcher) {
        this.dialogFactory = dialogHost;
        this.dialogShower = requestDispatcher;
    }

    /**
     * Static helper used by postAction's lambda; when no checking dialog is stored it does nothing
     * and skips the command, so a second call after dismissal is a no-op.
     */
    public static void dismissChecking(OperatorDialogPresenter operatorDialogPresenter, Command command) {
        Dialog2 dialog = operatorDialogPresenter.checkingDialog;
        if (dialog != null) {
            dialog.cancel();
            operatorDialogPresenter.checkingDialog = null;
            command.execute();
        }
    }

    public final void showNetworkError(Command command, Command command2) {
        DialogBuilder dialogBuilder = this.dialogFactory.getDialogBuilder();
        // Retry is the positive button and close the negative one.
        dialogBuilder.setTitle(R.string.error).setType(DialogType.ERROR).setMessageResource(R.string.check_network).setPositiveButton("retry_button", dialog -> command.execute()).setNegativeButton("close_button", dialog -> command2.execute()).setAnimated();
        this.dialogShower.enqueueDialog(dialogBuilder.create());
    }

    /**
     * True picks the SFR check message and false the Mobistar one; the field keeps only the latest
     * dialog created here.
     */
    public final void showChecking(boolean isSfr) {
        DialogBuilder dialogBuilder = this.dialogFactory.getDialogBuilder();
        dialogBuilder.setTitle(R.string.information).setType(DialogType.INFORMATION).setMessageResource(isSfr ? R.string.processing_sfr_check : R.string.processing_mobistar_check).setFullScreen().setAnimated();
        this.checkingDialog = dialogBuilder.create();
        this.dialogShower.enqueueDialog(this.checkingDialog);
    }

    public final void showMatchBlock(Command command) {
        DialogBuilder dialogBuilder = this.dialogFactory.getDialogBuilder();
        dialogBuilder.setTitle(R.string.error).setType(DialogType.ERROR).setMessageResource(R.string.match_block).setPositiveButtonResource(R.string.close, new DelegatingCallback(command, 1)).setAnimated();
        this.dialogShower.enqueueDialog(dialogBuilder.create());
    }

    @Override
    public final void dismissConnecting(Command command) {
        // Same pattern as dismissChecking: the command runs only if a connecting dialog was
        // stored, and the field is cleared first.
        Dialog2 dialog = this.connectingDialog;
        if (dialog != null) {
            dialog.cancel();
            this.connectingDialog = null;
            command.execute();
        }
    }

    public final void showWifiInfo(Command command) {
        DialogBuilder dialogBuilder = this.dialogFactory.getDialogBuilder();
        dialogBuilder.setTitle(R.string.information).setType(DialogType.INFORMATION).setMessageResource(R.string.onboarding_wifi_content).setPositiveButton("validate_button", new ExecutableAction(command, 1)).setAnimated();
        this.dialogShower.enqueueDialog(dialogBuilder.create());
    }

    public final void showConnecting() {
        DialogBuilder dialogBuilder = this.dialogFactory.getDialogBuilder();
        dialogBuilder.setTitle(R.string.information).setType(DialogType.INFORMATION).setMessageResource(R.string.account_connecting).setFullScreen().setAnimated();
        this.connectingDialog = dialogBuilder.create();
        this.dialogShower.enqueueDialog(this.connectingDialog);
    }

    /**
     * Nothing is dismissed immediately; the null check and the command both run later, in a
     * main-thread message.
     */
    public final void postAction(Command command) {
        this.handler.post(() -> dismissChecking(this, command));
    }
}
