/*
 * Tells whether the notification permission still needs handling, and only on Android 13 and
 * later.
 */
package app.gate

import android.os.Build
import com.fenlerix.coyote.services.permission.PermissionService

/**
 * Checks if notification permission needs to be requested (Android 13+).
 */
class NotificationPermissionCheck(
    private val permissionService: PermissionService
) {
    fun needsNotificationPermission(): Boolean {
        // TIRAMISU is API level 33; older devices take the else branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = PermissionService.SupportedPermission.NOTIFICATION_DISPLAY
            // True only when the permission can neither be requested nor is already granted.
            !permissionService.canRequestPermission(permission) &&
                    !permissionService.isPermissionGranted(permission)
        } else {
            // Below API 33 this check never asks for anything.
            false
        }
    }
}
