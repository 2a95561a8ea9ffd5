/*
 * Defines a single no-argument callback, notifyClosed, with no result.
 */
package com.fenlerix.android.controllers.alertdisplay;

public interface AlertCloserNotifier {
    void notifyClosed();
}
