/*
 * Single shared callback that logs startup-sequence errors as warnings. It casts the error to
 * Throwable.
 */
package app.overlay3;

import callbacks.ContentCallback;

import log.LogDelegate;

public final class StartupErrorHandler implements ContentCallback {
    public static final StartupErrorHandler instance = new StartupErrorHandler();

    private StartupErrorHandler() {
    }

    @Override
    public final void accept(Object error) {
        LogDelegate.INSTANCE.logWarning("Error on startup", (Throwable) error);
    }
}
