package com.fenlerix.android.jump.service.background

/**
 * allow notify position in background permission avoid changed
 */
interface BackgroundLocationPermissionAvoidNotifier {

    /**
     * Called with the new avoided state whenever it changes.
     */
    fun notifyAvoidChanged(avoided: Boolean)

}
