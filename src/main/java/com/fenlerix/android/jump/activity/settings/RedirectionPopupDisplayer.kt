/*
 * Declares how a permission's redirection prompt is shown, with one action for accepting and one
 * for declining.
 */
package com.fenlerix.android.jump.activity.settings

import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.utils.VoidAction

interface RedirectionPopupDisplayer {
    fun displayRedirectionPopup(permission: PermissionService.SupportedPermission, positiveCallback: VoidAction, negativeAction: VoidAction)
}
