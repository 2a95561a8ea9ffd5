/*
 * Limits how often an update-available dialog is shown, using three persisted settings: the latest
 * version seen, how many times the dialog has been shown for it, and when it was last shown.
 * onVersionChanged resets the count and time when the version differs, onDisplayed records each
 * showing, and shouldDisplay compares the time elapsed with a back-off interval chosen by the
 * count.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import com.fenlerix.android.settings.repository.OfflineMapsSettingsRepository;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Duration;

public class MaxFrequencyOfflineMapsUpdateAvailableDisplayCondition implements OfflineMapsUpdateAvailableDisplayCondition {

    private final OfflineMapsSettingsRepository settingsRepository;
    private final TimeService timeService;

    public MaxFrequencyOfflineMapsUpdateAvailableDisplayCondition(OfflineMapsSettingsRepository settingsRepository, TimeService timeService) {
        this.settingsRepository = settingsRepository;
        this.timeService = timeService;
    }

    @Override
    public void onVersionChanged(String latestVersion) {
        // The reset happens only on a real change, so repeated checks reporting the same version
        // keep the back-off count.
        String previousVersion = settingsRepository.getSettings().getLatestVersion().get("");
        if (!previousVersion.equals(latestVersion)) {
            settingsRepository.getSettings().getLatestVersion().set(latestVersion);
            settingsRepository.getSettings().getUpdateAvailableDisplayCount().set(0);
            settingsRepository.getSettings().getLastUpdateAvailableDisplayTime().set(0l);
        }
    }

    @Override
    public void onDisplayed() {
        int nbUpdateAvailableDialogDisplayed = settingsRepository.getSettings().getUpdateAvailableDisplayCount().get(0);
        settingsRepository.getSettings().getUpdateAvailableDisplayCount().set(nbUpdateAvailableDialogDisplayed + 1);
        settingsRepository.getSettings().getLastUpdateAvailableDisplayTime().set(timeService.getTime().getMillis());
    }

    /**
     * Wait required after the first, second, and third-or-later showing: 1, 5 and 10 days.
     */
    private static final Duration[] intervals = new Duration[]{Duration.ofDays(1L), Duration.ofDays(5L), Duration.ofDays(10L)};

    @Override
    public boolean shouldDisplay(String currentVersion, String latestVersion) {
        int nbUpdateAvailableDialogDisplayed = settingsRepository.getSettings().getUpdateAvailableDisplayCount().get(0);
        // The dialog has never been shown for this version, so it is shown at once and the time is
        // not read.
        if (nbUpdateAvailableDialogDisplayed == 0) {
            return true;
        }

        long millisLastDisplay = settingsRepository.getSettings().getLastUpdateAvailableDisplayTime().get(0l);
        DateTime lastDisplay = DateTime.fromMillis(millisLastDisplay);
        DateTime now = timeService.getTime();

        // The index is the count minus one, capped at the last slot. Example: a count of 2 picks
        // index 1, which is 5 days, and a count of 7 picks min(6, 2) = 2, which is 10 days. The
        // dialog shows again once at least that long has passed since the last showing.
        Duration intervalDuration = intervals[Math.min(nbUpdateAvailableDialogDisplayed - 1, intervals.length - 1)];
        return now.durationSince(lastDisplay).isAtLeast(intervalDuration);
    }
}
