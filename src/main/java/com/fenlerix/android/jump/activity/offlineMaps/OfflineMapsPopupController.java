/*
 * Shows yes/no question dialogs for offline map operations and runs the caller's VoidAction only
 * when the positive button is chosen. Each dialog is built with the DialogService from the
 * application's ServiceRepository and shown through AsyncActivityOperationService. The
 * interrupt-download and delete-map popups share showConfirmDialog. The mandatory-update popup
 * starts the maps update through ActivityHelper. The mobile-data popup remembers an acceptance in
 * this instance, so later calls run their action at once.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.PopupController;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.utils.VoidAction;

class OfflineMapsPopupController implements PopupController {
    private Activity activity;
    /**
     * Starts false and is set only by the accept action of the mobile-data dialog. Nothing resets
     * it, so it stays true for the life of this controller instance.
     */
    private boolean mobileDataAccepted;

    OfflineMapsPopupController(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("StringFormatInvalid")
    private void showConfirmDialog(int labelStringId, String entityName, String acceptLabel, String cancelLabel, final VoidAction action) {
        // The entity name fills the format argument of the string resource, for example the map
        // region name.
        String label = activity.getString(labelStringId, entityName);
        // The cast fails with ClassCastException if the application object is not a
        // CoyoteApplication.
        CoyoteApplication app = (CoyoteApplication) activity.getApplicationContext();
        DialogService dialogService = app.getServiceRepository().get(DialogService.class);
        DialogBuilder builder = dialogService.createDialogBuilder();
        // Only the positive button carries the action, wrapped in DialogActionListener. The
        // negative button and cancelling get no action, so the action never runs on those paths.
        builder.setMessage(label)
                .setPositiveButton(acceptLabel, new DialogActionListener(action))
                .setNegativeButton(cancelLabel).setCancelable();
        builder.setType(DialogType.QUESTION);
        app.getServiceRepository().get(AsyncActivityOperationService.class).showDialog(builder.create());
    }

    @Override
    public void showInterruptDownloadPopup(String mapRegionName, VoidAction interruptDownloadAction) {
        // The two button labels are passed to the dialog as the literal texts given here, not as
        // resource lookups.
        showConfirmDialog(R.string.map_downloader_stop_downloading, mapRegionName,
                "validate_button", "close_button", interruptDownloadAction);
    }

    @Override
    public  void showDeleteMapPopup(String mapRegionName, final VoidAction deleteMapAction) {
        showConfirmDialog(R.string.map_downloader_remove_map, mapRegionName,
                "validate_button", "close_button", deleteMapAction);
    }

    @Override
    public void showMandatoryUpdatePopup() {
        ServiceRepository serviceRepository = ((CoyoteApplication) activity.getApplicationContext()).getServiceRepository();
        DialogService dialogService = serviceRepository.getService(DialogService.class);
        final ActivityHelper activityHelper = serviceRepository.getService(ActivityHelper.class);
        DialogBuilder builder = dialogService.createDialogBuilder();
        // The positive button's lambda calls startMapsUpdate on the ActivityHelper captured above.
        // Cancel gets no callback.
        builder.setMessage(activity.getString(R.string.maps_update_cache_update_mandatory))
                .setPositiveButton(activity.getString(R.string.maps_update_action), dialogModel -> activityHelper.startMapsUpdate())
                .setNegativeButton(activity.getString(R.string.cancel))
                .setCancelable();
        builder.setType(DialogType.QUESTION);
        serviceRepository.getService(AsyncActivityOperationService.class).showDialog(builder.create());
    }

    @Override
    public void showMobileDataPopup(String mapRegionName, final VoidAction action) {
        // Once the user has accepted mobile data on this controller, later requests skip the
        // dialog and run immediately.
        if (mobileDataAccepted) {
            action.execute();
        } else {
            showConfirmDialog(R.string.map_downloader_data_connection, mapRegionName,
                    activity.getString(R.string.continue_text), activity.getString(R.string.map_downloader_cancel), new VoidAction() {
                        @Override
                        public void execute() {
                            // The flag is set before the action runs, so a call to this method
                            // from inside the action does not show the dialog again.
                            mobileDataAccepted = true;
                            action.execute();
                        }
                    });
        }
    }

}
