/*
 * Singleton error callback that logs a Throwable's message at debug level; the argument must be a
 * Throwable.
 */
package com.fenlerix.android.service.alerting;

import log.LogDelegate;

public final class ErrorLogger implements callbacks.ContentCallback<Object> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Object err) {
        LogDelegate.INSTANCE.debug(((Throwable) err).getMessage());
    }
}
