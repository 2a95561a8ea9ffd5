/*
 * Shows the background location step only when fine location is already granted, background
 * location is not, and the first-time flag has not been set to false.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.coyote.onboarding.OnboardingStep
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.coyoteInfrastructure.services.SettingsService

class BackgroundGpsPermissionStep(
    private val permissionService: PermissionService,
    private val settingsService: SettingsService
) : OnboardingStep {

    /**
     * The settings lookup defaults to true, so the step shows when no value is stored.
     */
    override fun shouldDisplay(): Boolean = permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)
            && !permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_BACKGROUND_LOCATION)
            && settingsService.getBoolean("first_time_background_gps_permission_displayed",true)

}
