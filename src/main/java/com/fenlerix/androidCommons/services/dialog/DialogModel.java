/*
 * Declares a dialog's state (cancellation, visibility and progress) and lets listeners be added or
 * removed.
 */
package com.fenlerix.androidCommons.services.dialog;

public interface DialogModel {
    void cancel();
    boolean isCancelled();
    void setVisible(boolean visible);
    boolean isVisible();
    float getProgress();
    void addListener(DialogModelListener dialogModelListener);
    void removeListener(DialogModelListener dialogModelListener);
}
