/*
 * Implements both closer interfaces; notifyClosed does nothing, so close notifications are
 * ignored.
 */
package com.fenlerix.android.controllers.alertdisplay;

public class DefaultCurrentAlertModeChangerService implements AlertCloserNotifier, AlertCloserDispatcher {
    @Override
    public void notifyClosed() {
    }
}
