/*
 * Dialog model listener that logs and then runs the given command whenever the dialog reports a
 * result, whatever that result is. A plain dismissal goes to onDialogDismissed, which does
 * nothing.
 */
package com.fenlerix.android.mobile.viewmodels.search;

import com.fenlerix.androidCommons.services.dialog.DialogModelListener;

import asset.copy.Command;
import log.LogDelegate;

/**
 * Runs an arbitrary action when the associated dialog is closed
 */
final class DialogClosedListener implements DialogModelListener {
    final Command action;

    @Override
    public final void onDialogDismissed() {
    }

    @Override
    public final void onDialogResult(DialogModelListener.DialogModelResult dialogModelResult) {
        LogDelegate.INSTANCE.info("DialogModelResult onClosed");
        action.execute();
    }

    DialogClosedListener(Command callback) {
        this.action = callback;
    }
}
