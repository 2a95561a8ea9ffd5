/*
 * Builds and shows two offline-map dialogs through the dialog service and the async activity
 * operation service. displayDialog schedules a maps-available dialog after a delay, and its two
 * buttons pass true or false to the caller's action. showOnboardingDialog logs a page view and
 * shows its dialog at once. Each of its buttons records a click event, and one of them then runs
 * the caller's download action. Both builders clear their timeout before the dialog is created.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.ButtonClickTrackEvent;
import com.fenlerix.coyote.services.tracking.models.PageViewTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.Action;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.Duration;

public class MobileDownloadMapsDialogDisplayer implements DownloadMapsDialogDisplayer {
    private final AsyncActivityOperationService asyncOperations;
    private final DialogService dialogService;
    private final DelayedTaskService delayedTasks;
    private final TrackingService trackingService;

    public MobileDownloadMapsDialogDisplayer(AsyncActivityOperationService asyncOperationService,
                                             DialogService dialogService,
                                             DelayedTaskService delayedTaskService, TrackingService trackingService) {
        this.asyncOperations = asyncOperationService;
        this.dialogService = dialogService;
        this.delayedTasks = delayedTaskService;
        this.trackingService = trackingService;
    }

    /**
     * Returns at once. The action runs later, only when the user presses one of the two buttons.
     */
    @Override
    public void displayDialog(final Action<Boolean> displayNowAction) {
        // On affiche la notification 3 secondes plus tard
        delayedTasks.schedule(
                () -> showMapsAvailableDialog(displayNowAction),
                Duration.ofSeconds(3L));
    }

    /**
     * The negative button passes true to the action and the neutral button passes false. The shown
     * caller reads true as a request to open the offline maps screen now.
     */
    private void showMapsAvailableDialog(final Action<Boolean> displayNowAction) {
        DialogBuilder builder = dialogService.createBuilder();
        builder.setMessageRes(R.string.map_downloader_new_maps_available)
                .setNegativeButton(R.string.speedlimit_update_available_dialog_details_button,
                                   model -> displayNowAction.execute(true))
                .setNeutralButton(R.string.speedlimit_update_available_dialog_close_button,
                                  model -> displayNowAction.execute(false))
                .clearTimeout()
                .setType(DialogType.DOWNLOAD_SUCCESS);
        asyncOperations.showDialog(builder.create());
    }

    public void showOnboardingDialog(VoidAction action) {

        // The page view is recorded before the dialog is built and shown.
        trackingService.track(new PageViewTrackEvent("map_download", "onboarding"));

        // Affichage de l'onboarding
        DialogBuilder builder = dialogService.createBuilder();
        // The cancel button, keyed "validate_button", starts the download. The positive button,
        // keyed "close_button", only records a click. These buttons take string keys, while the
        // other dialog uses resource ids.
        builder.setMessageRes(R.string.map_downloader_download_maps_on_device)
                .setCancelButton("validate_button", model -> onDownloadStartClicked(this, action, model))
                .setPositiveButton("close_button", model -> onDownloadLaterClicked(this, model))
                .clearTimeout()
                .setType(DialogType.DOWNLOAD_SUCCESS);
        asyncOperations.showDialog(builder.create());
    }

    /**
     * These static helpers take the displayer explicitly to reach its tracking service, and the
     * dialog model argument is not used. The start click is recorded before the download action
     * runs.
     */
    private static void onDownloadStartClicked(MobileDownloadMapsDialogDisplayer displayer, VoidAction downloadMapsAction, DialogModel dialog) {
        displayer.trackingService.track(new ButtonClickTrackEvent("map_download_start",
                                                                  "map_download",
                                                                  "map_download"));
        downloadMapsAction.execute();
    }

    /**
     * Choosing later records the click event and does nothing else.
     */
    private static void onDownloadLaterClicked(MobileDownloadMapsDialogDisplayer displayer, DialogModel dialog) {
        displayer.trackingService.track(new ButtonClickTrackEvent("map_download_later",
                                                                  "map_download",
                                                                  "map_download"));
    }
}
