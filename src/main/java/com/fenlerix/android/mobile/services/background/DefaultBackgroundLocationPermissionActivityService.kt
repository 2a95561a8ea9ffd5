/*
 * Handles a background location permission check by opening BackgroundPopupActivity through a
 * launcher that starts activities from the application context. It does not query the permission
 * itself.
 */
package com.fenlerix.android.mobile.services.background

import com.fenlerix.android.activity.background.BackgroundPopupActivity
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionActivityService
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService

class DefaultBackgroundLocationPermissionActivityService(
        private val activityLauncher: ActivityLauncherFromApplicationService) : BackgroundLocationPermissionActivityService {
    override fun checkBackgroundLocationPermission() {
        // The default launcher adds FLAG_ACTIVITY_NEW_TASK, which is needed because the start does
        // not come from an Activity.
        activityLauncher.launchActivity(BackgroundPopupActivity::class.java)
    }

}
