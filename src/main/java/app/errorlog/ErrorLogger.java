/*
 * Shared RxJava error consumer that logs each received Throwable as a warning. A non-Throwable
 * argument makes the cast throw.
 */
package app.errorlog;

import io.reactivex.functions.Consumer;
import log.LogDelegate;

public final class ErrorLogger implements Consumer {

    public static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {

    }

    @Override
    public final void accept(Object o) {
        Throwable t = (Throwable) o;
        LogDelegate.INSTANCE.logWarning("Error", t);
    }
}
