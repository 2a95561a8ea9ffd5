/*
 * Forwards an activity result to a Boolean callback by re-reading the permission's grant state
 * from the owning AndroidPermissionService.
 */
package com.fenlerix.android.jump.activity.settings

import app.activity2.ActivityResultListener
import android.content.Intent
import com.fenlerix.coyote.services.permission.PermissionService
import asset.copy.Consumer

class PermissionResultCallback(
    private val action: Consumer<Boolean>,
    private val owner: AndroidPermissionService,
    private val supportedPermission: PermissionService.SupportedPermission
) : ActivityResultListener {

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        // requestCode and data are ignored; the answer comes only from the current permission
        // state.
        val permissionCheck = owner.isPermissionGranted(supportedPermission)
        action.execute(permissionCheck)
    }

}
