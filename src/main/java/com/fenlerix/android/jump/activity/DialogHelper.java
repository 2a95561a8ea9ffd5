/*
 * Shows at most one message dialog at a time. Each call fetches DialogService and
 * AsyncActivityOperationService from the application's service repository and builds a dialog with
 * message, type, no timeout and optional buttons. It then, on the UI thread, cancels the dialog
 * kept in static pendingDialog before creating and showing the new one. The field is static, so a
 * call from any activity replaces the dialog from the previous call.
 */
package com.fenlerix.android.jump.activity;

import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.utils.VoidAction;

public class DialogHelper {

    /**
     * Written and read only inside UI-thread runnables and clearPendingDialog.
     */
    static DialogModel pendingDialog = null;

    /**
     * Resets the pending dialog and returns null whatever model is passed.
     */
    static DialogModel clearPendingDialog(DialogModel model) {
        pendingDialog = null;
        return null;
    }

    /**
     * message is a string resource id, resolved through the activity before building the dialog.
     */
    public static void show(Activity activity, DialogType type,int icon,int message, String positiveBtn, VoidAction onOkListener, String okBtn) {
        showDialogInternal(activity,type,activity.getString(message), positiveBtn,onOkListener,okBtn);

    }

    /**
     * Shows the message with "close_button" as the only button text and no listener.
     */
    public static void showCloseDialog(Activity activity,DialogType type,int icon,String message) {
        showDialogInternal(activity,type,message,"close_button",null,null);
    }

    private static void showDialogInternal(Activity activity,DialogType type, String message, String positiveBtn, VoidAction onOkListener, String okBtn) {
        // The application context must be a CoyoteApplication, or this cast fails before any
        // dialog work.
        CoyoteApplication coyoteApplication = (CoyoteApplication) activity.getApplicationContext();

        DialogService dialogService = ((MutableServiceRepository) coyoteApplication.getServiceRepository()).get(DialogService.class);
        AsyncActivityOperationService asyncOperations = ((MutableServiceRepository) coyoteApplication.getServiceRepository()).get(AsyncActivityOperationService.class);

        DialogBuilder dialogBuilder = dialogService.createBuilder();

        dialogBuilder.setMessage(message).clearTimeout().setType(type).setCancelButton(positiveBtn,onOkListener != null ? dialog -> onOkListener.execute() : null);

        if(positiveBtn != null && !positiveBtn.isEmpty()) {
            dialogBuilder.setCancelButton(positiveBtn,onOkListener != null ? dialog -> onOkListener.execute() : null);
        }

        // okBtn only sets the negative button's text; no listener is attached to it.
        if(okBtn != null && !okBtn.isEmpty()) {
            dialogBuilder.setNegativeButtonText(okBtn);
        }

        // Queued before the new dialog's runnable; runOnUiThread keeps both in call order whether
        // or not this already runs on the UI thread.
        // Cancels the dialog still pending from an earlier call.
        activity.runOnUiThread(() -> {
            if (pendingDialog != null) {
                pendingDialog.cancel();
                pendingDialog = null;
            }
        });

        // Checked on the calling thread at call time; if the activity is finishing, the old dialog
        // is still cancelled but no new one is shown.
        if (!activity.isFinishing()) {
            // Built on the UI thread, kept as the pending dialog and shown.
            activity.runOnUiThread(() -> {
                pendingDialog = dialogBuilder.create();
                asyncOperations.showDialog(pendingDialog);
            });
        }
    }

}
