/*
 * Error side of the alert snapshot subscription: it casts the error to Throwable, which throws for
 * any other type, and then only logs a debug message.
 */
package alertview;

import callbacks.ContentCallback;

import log.LogDelegate;

public final class AlertErrorConsumer implements ContentCallback<Object> {
    public static final AlertErrorConsumer INSTANCE = new AlertErrorConsumer();

    @Override
    public final void accept(Object error) {
        Throwable th = (Throwable) error;
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.debug("No alert to be displayed");
    }

    private AlertErrorConsumer() {
    }
}
