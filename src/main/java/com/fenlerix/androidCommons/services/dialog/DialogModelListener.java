package com.fenlerix.androidCommons.services.dialog;

public interface DialogModelListener {

    enum DialogModelResult {
        /**
         * This reports how the dialog ended. Dismissal has its own callback.
         */
        NEGATIVE, NEUTRAL, POSITIVE, OUTSIDE_CLICK, TIMEOUT, CANCELLED;
    }

    void onDialogResult(DialogModelResult result);

    void onDialogDismissed();

}
