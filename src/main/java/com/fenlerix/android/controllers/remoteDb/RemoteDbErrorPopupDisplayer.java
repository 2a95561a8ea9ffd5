/*
 * Shows an information dialog when the remote database is unreachable, with at most one shown at a
 * time. The dialogModel field acts as the "showing" flag. showUnreachableDialog builds and shows a
 * dialog only while the field is null. clearDialog, run when the dialog is cancelled, executes the
 * optional retry and then sets the field back to null so a later call can show a new dialog.
 */
package com.fenlerix.android.controllers.remoteDb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;

public class RemoteDbErrorPopupDisplayer  {
    @NonNull private DialogService dialogService;
    @NonNull private final AsyncActivityOperationService activityOperationService;
    @Nullable private DialogModel dialogModel;

    public RemoteDbErrorPopupDisplayer(@NonNull DialogService dialogService, @NonNull AsyncActivityOperationService activityOperationService) {
        this.dialogService = dialogService;
        this.activityOperationService = activityOperationService;
    }

    public void showUnreachableDialog(@Nullable VoidAction retryCallback) {
        // A call made while a dialog is already showing is ignored, and its retry callback is not
        // kept.
        if (dialogModel == null) {
            DialogBuilder builder = dialogService.createBuilder();
            builder.setMessageRes(R.string.couchbase_unreachable)
                    .setPositiveButtonText("close_button")
                    .setType(DialogType.INFORMATION)
                    .clearTimeout()
                    .setOnCancelAction(() -> RemoteDbErrorPopupDisplayer.clearDialog(this, retryCallback));

            dialogModel = builder.create();
            activityOperationService.showDialog(dialogModel);
        }
    }

    /**
     * Takes the displayer explicitly and writes its private field. The retry runs before the field
     * is cleared, so a retry that calls showUnreachableDialog again finds the old model still set
     * and shows nothing.
     */
    public static void clearDialog(@NonNull RemoteDbErrorPopupDisplayer displayer,
                                   @Nullable VoidAction retryCallback) {
        if (retryCallback != null) {
            retryCallback.execute();
        }
        displayer.dialogModel = null;
    }
}
