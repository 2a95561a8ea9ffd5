/*
 * Turns selection-listener callbacks into dialogs. Each callback takes a builder from the
 * DialogHost, configures it, and hands the created dialog to the RequestDispatcher's queue instead
 * of showing it directly. The three callbacks differ only in dialog type, message and buttons, and
 * the ones given commands run them from button callbacks.
 */
package app.refresh;

import app.activityrequest.RequestDispatcher;
import app.actions.DelegatingCallback;
import app.resources4.StringResources;
import app.selection.ItemSelectionListener;

import asset.copy.Command;

import com.fenlerix.androidCommons.services.dialog.DialogType;

import dialog.DialogBuilder;
import dialog.DialogHost;

public final class DialogPresenter implements ItemSelectionListener {
    private final DialogHost dialogBuilderFactory;
    private final RequestDispatcher dialogManager;

    public DialogPresenter(DialogHost dialogBuilderFactory, RequestDispatcher dialogManager) {
        this.dialogBuilderFactory = dialogBuilderFactory;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onItemSelected(Command command) {
        DialogBuilder builder = this.dialogBuilderFactory.getDialogBuilder();
        // The close button wraps the selected command in a DelegatingCallback with the constant 2
        // instead of executing it directly.
        builder.setType(DialogType.ERROR).setMessageResource(StringResources.match_block).setAnimated().setPositiveButtonResource(StringResources.close, new DelegatingCallback(command, 2));
        this.dialogManager.enqueueDialog(builder.create());
    }

    @Override
    public void onSelectionCleared() {
        DialogBuilder builder = this.dialogBuilderFactory.getDialogBuilder();
        builder.setType(DialogType.INFORMATION).setMessageResource(StringResources.orange_renewed).setTitle(StringResources.ok);
        this.dialogManager.enqueueDialog(builder.create());
    }

    @Override
    public void onItemReplaced(Command retryCommand, Command cancelCommand) {
        DialogBuilder builder = this.dialogBuilderFactory.getDialogBuilder();
        // Retry and close are bound to separate commands, so the caller decides what each outcome
        // does; neither command runs until its button fires.
        builder.setType(DialogType.ERROR).setMessageResource(StringResources.check_network).setPositiveButton("retry_button", dialog -> retryCommand.execute()).setNegativeButton("close_button", dialog -> cancelCommand.execute()).setAnimated();
        this.dialogManager.enqueueDialog(builder.create());
    }
}
