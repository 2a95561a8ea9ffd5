/*
 * Shared error handler that logs each received Throwable as a warning tagged "error" through
 * LogDelegate.
 */
package app.navigation.menu;

import log.LogDelegate;
import callbacks.ContentCallback;

public final class ErrorLogger implements ContentCallback<Throwable> {

    /**
     * The private constructor leaves INSTANCE as the shared instance.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        LogDelegate.INSTANCE.logWarning("error", throwable);
    }
}
