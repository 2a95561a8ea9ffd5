/*
 * Singleton ContentCallback that logs each object it receives as a warning tagged "error". Any
 * non-Throwable argument fails the cast with ClassCastException.
 */
package app.audio2;

import callbacks.ContentCallback;
import log.LogDelegate;

public final class ErrorLogger implements ContentCallback { 
    public static final ErrorLogger instance = new ErrorLogger();
    private ErrorLogger() {
    }
    @Override
    public final void accept(final Object o) {
        final Throwable t = (Throwable) o;
        LogDelegate.INSTANCE.logWarning("error", t);
    }    
}
