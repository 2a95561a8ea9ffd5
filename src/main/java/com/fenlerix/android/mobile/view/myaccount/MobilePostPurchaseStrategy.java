/*
 * Shows the dialogs that follow a purchase attempt and handles cancellation. executeWithAction
 * shows an information dialog whose single close button runs the caller's action, with the message
 * chosen by whether the purchase is deferred. execute shows an error dialog with no button action.
 * cancel refreshes the remote database, then starts an activity for result; when that activity
 * returns, it notifies the listener once and clears it. Every dialog is built from a fresh builder
 * and shown through the async activity operation service.
 */
package com.fenlerix.android.mobile.view.myaccount;

import androidx.annotation.NonNull;

import com.fenlerix.android.R;
import com.fenlerix.android.app.RemoteDbAccessor;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.androidCommons.myaccount.PostPurchaseStrategy;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.VoidAction;

public class MobilePostPurchaseStrategy implements PostPurchaseStrategy {

    private final RemoteDbAccessor remoteDbAccessor;
    private final ActivityHelper activityHelper;
    private final DialogService dialogService;
    private final AsyncActivityOperationService asyncActivityOperationService;
    /**
     * Holds at most one listener at a time. cancel's result callback sets it back to null, and
     * after that setListener can store a new one.
     */
    private PostPurchaseStrategyListener listener;

    public MobilePostPurchaseStrategy(RemoteDbAccessor remoteDbAccessor,
                                      ActivityHelper activityHelper,
                                      DialogService dialogService,
                                      AsyncActivityOperationService asyncActivityOperationService) {
        this.remoteDbAccessor = remoteDbAccessor;
        this.activityHelper = activityHelper;
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    @Override
    public void setListener(PostPurchaseStrategyListener listener) {
        // While a listener is held, later calls are ignored, so the first caller keeps receiving
        // onFinished.
        if(this.listener == null) {
            this.listener = listener;
        }
    }

    @Override
    public void cancel() {
        remoteDbAccessor.refresh();
        ((MobileActivityHelper)activityHelper).startActivityForResult((requestCode, data) -> {
            // A listener must have been set before the activity result arrives, because this call
            // dereferences the field.
            listener.onFinished();
            listener = null;
        });
    }

    @Override
    public void executeWithAction(final @NonNull VoidAction action, boolean isDeferred) {
        DialogBuilder dialogBuilder = dialogService.createDialogBuilder();
        dialogBuilder
                .setDialogType(DialogType.INFORMATION)
                .setSingleButton()
                .setButtonText("close_button")
                .setMessage(isDeferred ? R.string.billing_purchase_success_deferred : R.string.billing_purchase_success)
                .setOnButtonClickAction(action);
        asyncActivityOperationService.showDialog(dialogBuilder.create());
    }

    @Override
    public void execute() {
        DialogBuilder dialogBuilder = dialogService.createDialogBuilder();
        dialogBuilder
                .setDialogType(DialogType.ERROR)
                .setSingleButton()
                .setButtonText("close_button")
                .setMessage(R.string.billing_purchase_error);
        asyncActivityOperationService.showDialog(dialogBuilder.create());
    }
}
