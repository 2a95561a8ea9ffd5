/*
 * Checks for an offline maps update and, when the update cannot happen automatically, offers the
 * user a dialog. checkForUpdates creates an operator with an inner listener. The listener first
 * passes the latest version to the display condition, then on success asks the automatic update
 * condition whether an automatic update will run. Only when it will not, and the display condition
 * allows it, is the dialog shown. The user's choice records the showing and may open the offline
 * maps screen.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperator;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListenerAdapter;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileOfflineMapsUpdateAvailabilityManager {

    private final OfflineMapsService offlineMapsService;
    final DownloadMapsDialogDisplayer dialogDisplayer;
    OfflineMapsUpdateAvailableDisplayCondition displayCondition;
    /**
     * Non-null once a check has started and never cleared, so checkForUpdates runs its check at
     * most once per manager instance.
     */
    private UpdateCheckListener updateListener;
    private OfflineMapsUpdateAvailableAutomaticUpdateCondition automaticUpdateCondition;
    static Logger logger = LoggerFactory.getLogger("MapsUpdate");

    /**
     * Held in a field so the operator stays referenced after checkForUpdates returns.
     */
    OfflineMapsOperator operator;
    MobileActivityHelper activityHelper;

    public MobileOfflineMapsUpdateAvailabilityManager(OfflineMapsService offlineMapsService,
                                                      DownloadMapsDialogDisplayer dialogDisplayer,
                                                      OfflineMapsUpdateAvailableDisplayCondition displayCondition,
                                                      OfflineMapsUpdateAvailableAutomaticUpdateCondition automaticUpdateCondition,
                                                      MobileActivityHelper activityHelper) {
        this.offlineMapsService = offlineMapsService;
        this.dialogDisplayer = dialogDisplayer;
        this.displayCondition = displayCondition;
        this.automaticUpdateCondition = automaticUpdateCondition;
        this.activityHelper = activityHelper;
    }

    public void checkForUpdates() {
        if (updateListener == null) {
            updateListener = new UpdateCheckListener();
            operator = offlineMapsService.createOperator(updateListener);
            operator.checkUpdates();
        }
    }

    class UpdateCheckListener extends OfflineMapsOperatorListenerAdapter {

        @Override
        public void onOperationResult(boolean succeeded, String latestVersionId, String currentVersionId) {
            logger.debug("onCheckForUpdatesResult "+succeeded+" "+latestVersionId+" "+currentVersionId);
            // Called before the success test, so even a failed check passes its latest version id
            // to the display condition, which may reset its counters.
            displayCondition.onVersionChanged(latestVersionId);
            if (succeeded) {
                // The answer may arrive at once or later, depending on whether the automatic
                // condition already has a cached answer.
                automaticUpdateCondition.requestUpdateAvailability(availableForAutomaticUpdate -> {
                    if (!availableForAutomaticUpdate)  {
                        // Display dialog
                        if (displayCondition.shouldDisplay(currentVersionId, latestVersionId)) {
                            logger.debug("DisplayMapPackagesUpdateAvailable");
                            // onDisplayed runs when a button is pressed, not when the dialog
                            // appears, so an unanswered dialog does not count toward the back-off.
                            // Example: details gives displayNow true and opens offline maps, while
                            // close gives false and only counts the showing.
                            dialogDisplayer.displayDialog(displayNow -> {
                                displayCondition.onDisplayed();

                                // On ouvre la page des cartes si l'utilisateur a appuyé sur "Détails"
                                if (displayNow) {
                                    activityHelper.openOfflineMaps();
                                }
                            });
                        }
                    }
                    else {
                        logger.debug("Automatic update manager will perform the update");
                    }
                });
            }
        }
    }
}
