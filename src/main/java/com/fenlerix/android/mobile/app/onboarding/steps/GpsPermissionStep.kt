/*
 * Shows the location step when fine location permission is missing or positioning is inactive, so
 * granting the permission alone does not skip it.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

import com.fenlerix.coyote.onboarding.OnboardingStep
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.services.permission.PermissionService

class GpsPermissionStep(
    private val permissionService: PermissionService,
    private val positioningService: PositioningService) : OnboardingStep {

    override fun shouldDisplay(): Boolean {
        return !permissionService.isPermissionGranted(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION) || !positioningService.isActive()
    }
}
