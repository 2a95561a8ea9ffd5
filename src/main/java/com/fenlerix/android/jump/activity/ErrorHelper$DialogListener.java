/*
 * Callbacks an error dialog uses for retry, close and dismissal.
 */
package com.fenlerix.android.jump.activity;

public interface ErrorHelper$DialogListener {
    void onClose();

    void onDismiss();

    void onRetry();
}
