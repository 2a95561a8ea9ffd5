package com.fenlerix.android.dialog

import io.reactivex.Completable

/**
 * The returned Completable completes only after the popup and permission request finish.
 */
interface BackgroundLocationPermissionPopupController {
    /**
     * Allow to present a message popup to notify location usage and continue
     */
    fun ensureBackgroundLocationPermission(): Completable
}
