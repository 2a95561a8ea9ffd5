/*
 * Converts each PermissionService.SupportedPermission value into the same-named
 * SupportedPermission of this package, one value to one value.
 */
package com.fenlerix.android.jump.activity.settings

import com.fenlerix.coyote.services.permission.PermissionService

/**
 * The when has no else branch, so a constant added to PermissionService.SupportedPermission stops
 * compilation until it is mapped here. NONE is mapped to NONE rather than being dropped.
 */
fun mapSupportedPermission(permission: PermissionService.SupportedPermission): SupportedPermission {
    return when (permission) {
        PermissionService.SupportedPermission.READ_CONTACTS -> SupportedPermission.READ_CONTACTS
        PermissionService.SupportedPermission.RECORD_AUDIO -> SupportedPermission.RECORD_AUDIO
        PermissionService.SupportedPermission.ACCESS_FINE_LOCATION -> SupportedPermission.ACCESS_FINE_LOCATION
        PermissionService.SupportedPermission.READ_PHONE_STATE -> SupportedPermission.READ_PHONE_STATE
        PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION -> SupportedPermission.ACCESS_BACKGROUND_LOCATION
        PermissionService.SupportedPermission.OVERLAY -> SupportedPermission.OVERLAY
        PermissionService.SupportedPermission.BLUETOOTH_CONNECT -> SupportedPermission.BLUETOOTH_CONNECT
        PermissionService.SupportedPermission.NOTIFICATION_DISPLAY -> SupportedPermission.NOTIFICATION_DISPLAY
        PermissionService.SupportedPermission.NONE -> SupportedPermission.NONE
    }
}
