/*
 * Opens the dual SIM screen only when the SIM operator is valid and READ_PHONE_STATE is neither
 * granted nor blocked from being requested.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.coyote.services.permission.PermissionService

class MobileOperatorPermissionHandler(
    private val activityHelper: MobileActivityHelper,
    private val permissionService: PermissionService,
    private val simOperatorHandler: SimOperatorHandler
) : OperatorPermissionHandler {

    override fun checkOperatorPermission() {
        if (shouldRequestPermission()) {
            activityHelper.openDualSim()
        }
    }

    /**
     * The checks short-circuit in order, so permission state is queried only once the SIM operator
     * is valid.
     */
    fun shouldRequestPermission(): Boolean =
        simOperatorHandler.isSimOperatorValid()
                && !permissionService.isPermissionGranted(PermissionService.SupportedPermission.READ_PHONE_STATE)
                && permissionService.canRequestPermission(PermissionService.SupportedPermission.READ_PHONE_STATE)
}
