/*
 * Logs a throwable passed to accept as a warning about the declaration profile subscription, and
 * reports alert type code 199. DrasaTroManager uses INSTANCE as its subscription error handler,
 * and DummyAlertModel uses SECOND_INSTANCE as its alert type.
 */
package alert.declaration;

import alert2.AlertType;
import callbacks.ContentCallback;
import log.LogDelegate;

public final class DeclarationErrorHandler implements ContentCallback, AlertType {
    public static final DeclarationErrorHandler INSTANCE = new DeclarationErrorHandler();
    public static final DeclarationErrorHandler SECOND_INSTANCE = new DeclarationErrorHandler();

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable)t;
        LogDelegate.INSTANCE.logWarning("Error with declaration profile subscribe", throwable);
    }

    @Override
    public final int getCode() {
        return 199;
    }
}
