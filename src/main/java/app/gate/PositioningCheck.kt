/*
 * Flags positioning as unusable when fine location permission or the positioning service is
 * missing.
 */
package app.gate

import app.position.speed.PositionService
import com.fenlerix.coyote.services.permission.PermissionService

/**
 * Checks if positioning is available (permission granted, positioning enabled).
 */
class PositioningCheck(
    private val permissionService: PermissionService,
    private val positioningService: PositionService
) {
    fun isLocationUnavailable(): Boolean {
        // Either failing term makes the result true; when the permission check already fails, the
        // positioning service is not queried.
        return !permissionService.canRequestPermission(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION) ||
                !positioningService.isEnabled()
    }
}
