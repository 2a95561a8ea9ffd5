/*
 * Declares a single query for whether background location permission is avoided.
 */
package com.fenlerix.android.jump.service.background

interface BackgroundLocationPermissionAvoidDispatcher {

    fun isAvoided() : Boolean

}
