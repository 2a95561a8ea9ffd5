/*
 * Combines two permission-service answers and a user setting into one boolean that gates a
 * location prompt.
 */
package app.gate

import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.coyote.services.permission.PermissionService

/**
 * Checks if the user has granted only fine location (not background).
 */
class FineLocationCheck(
    private val permissionService: PermissionService,
    private val userSettings: UserSettings
) {
    fun isFineLocationOnly(): Boolean {
        // True only when canRequestPermission is true for fine location and false for background
        // location, and the first-time flag read through coerce(true) is true; evaluation stops at
        // the first false term.
        return permissionService.canRequestPermission(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION) &&
                !permissionService.canRequestPermission(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION) &&
                userSettings.firstTimeBackgroundGpsPermissionDisplayed.coerce(true)
    }
}
