/*
 * Single entry point that triggers a check of the background location permission.
 */
package com.fenlerix.android.jump.service.background

interface BackgroundLocationPermissionActivityService {
    fun checkBackgroundLocationPermission()
}
