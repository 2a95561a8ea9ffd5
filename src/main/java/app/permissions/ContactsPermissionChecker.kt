/*
 * Returns the permission service's canRequestPermission result for READ_CONTACTS as the contacts
 * permission answer.
 */
package app.permissions

import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.coyote.utils.ContactPermissionChecker

class ContactsPermissionChecker(private val permissionService: PermissionService) : ContactPermissionChecker {
    override fun hasPermission() : Boolean = permissionService.canRequestPermission(PermissionService.SupportedPermission.READ_CONTACTS)
}
