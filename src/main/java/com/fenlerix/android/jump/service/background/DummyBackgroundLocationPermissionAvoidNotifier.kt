/*
 * Implements the avoid notifier as a no-op, so changes are ignored.
 */
package com.fenlerix.android.jump.service.background

class DummyBackgroundLocationPermissionAvoidNotifier : BackgroundLocationPermissionAvoidNotifier {
    override fun notifyAvoidChanged(avoided: Boolean) {
        // Nothing to do
    }
}
