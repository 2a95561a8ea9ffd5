/*
 * Shared error handlers for Rx subscriptions, picked by mode: mode 0 logs the throwable's message
 * at debug level, and any other mode logs a warning about getting the map profile with the
 * throwable attached.
 */
package app.icon;

import callbacks.ContentCallback;

import log.LogDelegate;

public final class ErrorLogger implements ContentCallback {

    public static final ErrorLogger messageLogger = new ErrorLogger(0);
    public static final ErrorLogger profileErrorLogger = new ErrorLogger(1);

    public final int mode;

    public ErrorLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // Every mode other than 0, not only 1, takes the warning branch, and both branches cast
        // the argument to Throwable.
        switch (mode) {
            case 0:
                Throwable error = (Throwable) obj;
                // Reading the field makes sure the controller class is initialized.
                int controllerFlag = PoiOverlayController.logTag;
                LogDelegate.INSTANCE.debug(error.getMessage());
                return;
            default:
                Throwable throwable = (Throwable) obj;
                int mapControllerFlag = MapPoiController.logTag;
                LogDelegate.INSTANCE.logWarning("error getting map profile ", throwable);
        }
    }
}
