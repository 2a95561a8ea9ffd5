/*
 * On My Account dismissal, opens the dual-SIM screen when the bonus can renew but READ_PHONE_STATE
 * can neither be requested nor is already granted.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.coyote.services.permission.PermissionService

class PhoneStatePermissionChecker(
    private val activityHelper: MobileActivityHelper,
    private val permissionService: PermissionService,
    private val subscriptionStatus: BonusRenewalCallback
) : MyAccountDismissListener {
    override fun onDismiss() {
        if (shouldRequestPhoneStatePermission()) {
            activityHelper.openDualSim()
        }
    }

    /**
     * Checks renewability first, so the permission service is only queried when the bonus is
     * renewable.
     */
    fun shouldRequestPhoneStatePermission() =
        subscriptionStatus.isBonusRenewable() && !permissionService.canRequestPermission(PermissionService.SupportedPermission.READ_PHONE_STATE) && !permissionService.isPermissionGranted(PermissionService.SupportedPermission.READ_PHONE_STATE)
}
