/*
 * Serves a background popup request by launching BackgroundPopupActivity through the
 * application-level activity launcher. It keeps no state, so each call asks the launcher again.
 */
package bravitra

import com.fenlerix.android.activity.background.BackgroundPopupActivity
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService
import popup.BackgroundPopupHandler

/**
 * Handler on background popup request from app.
 *
 */
class BackgroundBraviTra(private val activityLauncherFromApplicationService: ActivityLauncherFromApplicationService) : BackgroundPopupHandler {
    override fun showBackgroundPopup() {
        activityLauncherFromApplicationService.launchActivity(BackgroundPopupActivity::class.java)
    }
}
