/*
 * Shared, stateless RxJava consumer that casts each received value to Throwable and logs it as a
 * startup warning; a non-Throwable value fails the cast.
 */
package app.actions3;

import io.reactivex.functions.Consumer;

import log.LogDelegate;

public final class StartupErrorLogger implements Consumer {
    public static final StartupErrorLogger INSTANCE = new StartupErrorLogger();

    private StartupErrorLogger() {
    }

    @Override
    public final void accept(Object error) {
        Throwable th = (Throwable) error;
        LogDelegate.INSTANCE.logWarning("Error on startup", th);
    }
}
