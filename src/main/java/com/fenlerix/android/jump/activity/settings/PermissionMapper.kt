/*
 * Translates each PermissionService.SupportedPermission constant into the same-named constant of
 * this package's SupportedPermission type, one to one.
 */
package com.fenlerix.android.jump.activity.settings

import android.annotation.SuppressLint
import com.fenlerix.coyote.services.permission.PermissionService

/**
 * Turns off lint's NewApi check for the whole function.
 */
@SuppressLint("NewApi")
fun mapPermission(permission: PermissionService.SupportedPermission): SupportedPermission =
    when (permission) {
        PermissionService.SupportedPermission.READ_CONTACTS -> SupportedPermission.READ_CONTACTS
        PermissionService.SupportedPermission.RECORD_AUDIO -> SupportedPermission.RECORD_AUDIO
        PermissionService.SupportedPermission.ACCESS_FINE_LOCATION -> SupportedPermission.ACCESS_FINE_LOCATION
        PermissionService.SupportedPermission.READ_PHONE_STATE -> SupportedPermission.READ_PHONE_STATE
        PermissionService.SupportedPermission.NOTIFICATION_DISPLAY -> SupportedPermission.NOTIFICATION_DISPLAY
        PermissionService.SupportedPermission.OVERLAY -> SupportedPermission.OVERLAY
        PermissionService.SupportedPermission.BLUETOOTH_CONNECT -> SupportedPermission.BLUETOOTH_CONNECT
        PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION -> SupportedPermission.ACCESS_BACKGROUND_LOCATION
        // NONE maps to NONE rather than being rejected.
        PermissionService.SupportedPermission.NONE -> SupportedPermission.NONE
    }
