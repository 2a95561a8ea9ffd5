/*
 * Acts on each activity change reported by the application lifecycle service, but only when the
 * new activity is the main activity. On the first such showing, if enabled, it shows the
 * onboarding dialog, whose download choice opens the offline maps screen, and sets a persisted
 * flag. Once the flag is set, each later showing asks the update manager to check for map updates.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.android.n3.app.MainActivity;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class MobileDownloadMapsDisplayController implements Controller {

    private final MobileActivityHelper activityHelper;
    private final MobileOfflineMapsUpdateAvailabilityManager updateAvailabilityManager;
    private final MobileDownloadMapsDialogDisplayer dialogDisplayer;
    private final SettingsService settingsService;
    private boolean enabled;

    public MobileDownloadMapsDisplayController(
            SettingsService settingsService,
            AndroidApplicationLifecycleService applicationLifeCycleService,
            boolean enableDownloadMaps,
            MobileOfflineMapsUpdateAvailabilityManager updateAvailabilityManager,
            MobileDownloadMapsDialogDisplayer mobileDownloadMapsDialogDisplayer,
            MobileActivityHelper activityHelper) {
        this.settingsService = settingsService;
        this.updateAvailabilityManager = updateAvailabilityManager;
        this.dialogDisplayer = mobileDownloadMapsDialogDisplayer;
        this.activityHelper = activityHelper;

        applicationLifeCycleService.addListenerWithDelivery(((previousActivity, newActivity) -> {
            onActivityShown(newActivity);
        }), true);
        this.enabled = enableDownloadMaps;
    }

    public void onActivityShown(@Nullable Activity activity) {
        // Any other activity, or null (instanceof is false for null), is ignored.
        if (activity instanceof MainActivity) {
            // The flag is set right after the onboarding call rather than when the user answers,
            // so onboarding shows at most once even if the user never answers. While disabled with
            // the flag unset, nothing happens: no onboarding and no update check.
            if (settingsService.getBoolean("has_download_been_displayed", false)) {
                updateAvailabilityManager.checkForUpdates();
            }
            else {
                if (enabled) {
                    dialogDisplayer.showOnboardingDialog(() -> activityHelper.openOfflineMaps());
                    settingsService.putBoolean("has_download_been_displayed", true);
                }
            }
        }
    }
}
