package app.permissions

import app.distance.PermissionCheck
import com.fenlerix.coyote.services.permission.PermissionService

class ContactsPermissionChecker(private val permissionService: PermissionService) : PermissionCheck {
    /**
     * The answer comes from canRequestPermission for READ_CONTACTS.
     */
    override fun hasContactsPermission() : Boolean = permissionService.canRequestPermission(PermissionService.SupportedPermission.READ_CONTACTS)
}
