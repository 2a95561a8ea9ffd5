package app.refresh;

import app.activityrequest.RequestDispatcher;
import app.actions.DelegatingCallback;
import app.resources4.StringResources;
import app.selection.ItemSelectionListener;

import asset.copy.Command;

import com.fenlerix.android.jump.activity.HereNavigationService;
import com.fenlerix.android.jump.activity.RetryButtonListener;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import dialog.DialogBuilder;
import dialog.DialogHost;

/**
 * Turns selection events into dialogs: each callback builds a fresh dialog and enqueues it with
 * the dispatcher instead of showing it directly.
 */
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
        builder.setType(DialogType.ERROR).setWidth(StringResources.match_block).setAnimated().setNegativeButton(StringResources.close, new DelegatingCallback(command, 2));
        this.dialogManager.enqueueDialog(builder.create());
    }

    @Override
    public void onSelectionCleared() {
        DialogBuilder builder = this.dialogBuilderFactory.getDialogBuilder();
        builder.setType(DialogType.INFORMATION).setWidth(StringResources.orange_renewed).setTitleRes(StringResources.ok);
        this.dialogManager.enqueueDialog(builder.create());
    }

    @Override
    public void onItemReplaced(Command retryCommand, Command cancelCommand) {
        DialogBuilder builder = this.dialogBuilderFactory.getDialogBuilder();
        builder.setType(DialogType.ERROR).setWidth(StringResources.check_network).setNeutralButton("retry_button", new RetryButtonListener(retryCommand, 3)).setPositiveButton("close_button", new HereNavigationService(cancelCommand, 5)).setAnimated();
        this.dialogManager.enqueueDialog(builder.create());
    }
}
