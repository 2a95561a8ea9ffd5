package com.fenlerix.android.view.dialog;

/**
 * Simple interface abstracting the view updating.
 *
 */
public interface DialogViewModelListener {
    /** Called when the dialog is shown. */
    void  onShown();
    /** Called when the dialog is closed. */
    void onClosed();
}
