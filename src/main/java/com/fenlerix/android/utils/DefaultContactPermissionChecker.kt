/*
 * Answers whether contacts may be read by asking the injected permission service about
 * READ_CONTACTS, fulfilling the ContactPermissionChecker contract.
 */
package com.fenlerix.android.utils

import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.coyote.utils.ContactPermissionChecker

class DefaultContactPermissionChecker(private val permissionService: PermissionService) :
    ContactPermissionChecker {

    override fun hasPermission() : Boolean {
        return permissionService.isPermissionGranted(PermissionService.SupportedPermission.READ_CONTACTS)
    }
}
