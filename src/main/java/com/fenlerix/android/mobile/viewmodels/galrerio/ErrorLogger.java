/*
 * Singleton callback that treats its argument as a Throwable and logs it as a warning about
 * retrieving remote db state.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import callbacks.ContentCallback;
import log.LogDelegate;

public final class ErrorLogger implements ContentCallback {
    public static final ErrorLogger INSTANCE2 = new ErrorLogger();

    private ErrorLogger() {
    }

    @Override
    public final void accept(Object o) {
        // An argument of any other type fails here with ClassCastException.
        Throwable th = (Throwable) o;
        int i = RemoteDbSyncViewModel.IDLE;
        LogDelegate.INSTANCE.logWarning("An error occurred while retrieving remote db state", th);
    }
}
