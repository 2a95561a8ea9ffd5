package com.fenlerix.android.jump.activity.settings

import activityresult.ResultCallback
import android.content.Intent
import com.fenlerix.coyote.services.permission.PermissionService
import asset.copy.Consumer

class PermissionResultCallback(
    private val action: Consumer<Boolean>,
    private val owner: PermissionSettingsController,
    private val supportedPermission: PermissionService.SupportedPermission
) : ResultCallback {

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        // Re-checks the permission on return instead of reading data, since the result intent does
        // not carry the grant.
        val permissionCheck = owner.checkOverlayPermission(supportedPermission)
        action.execute(permissionCheck)
    }

}
