package com.fenlerix.androidCommons.services.dialog;

public interface DialogModelListener {

    enum DialogModelResult {
        /**
         * This reports how the dialog ended.
         */
        NEGATIVE, NEUTRAL, POSITIVE, OUTSIDE_CLICK, TIMEOUT, CANCELLED;
    }

    void onDialogResult(DialogModelResult result);

    /**
     * Despite its name, both dialog models (DefaultDialogModel, app.dialog.DialogModelImpl) call
     * this when the dialog is shown: the view models start their timeout countdown here and the
     * result router runs its show command.
     */
    void onDialogDismissed();

}
