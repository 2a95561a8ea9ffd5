/*
 * Shows a non-cancelable error dialog that asks the user to turn on location, and drives the app
 * state machine from the user's answer. Validating sends EVENT_EDIT_GPS and opens the system
 * location settings, passing a GpsSettingsResultCallback that holds this manager. Closing sends
 * EVENT_TERMINATE. onGpsSettingsResult re-reads the location state. If location is still off, a
 * second error dialog whose only button sends EVENT_GPS_DISABLED_CANCEL is shown; if it is on,
 * EVENT_GPS_DISABLED_RETRY is sent. The dialog field tracks only the first dialog, so only one
 * copy of it is shown at a time.
 */
package com.fenlerix.android.mobile.dialog;

import android.provider.Settings;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.dialog.MobileDialogManager;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;

import eu.rennorex.android.location.LocationProviderManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileGPSDialogManager implements MobileDialogManager {

    private final Logger logger= LoggerFactory.getLogger(MobileGPSDialogManager.class);
    private final CoyoteApplication application;
    private final CoyoteStateMachine stateMachine;
    /**
     * Null when no GPS dialog is showing. The dismiss listener and dismissDialog() reset it to
     * null, and showDialog() uses it as a guard.
     */
    private DialogModel dialog;

    public MobileGPSDialogManager(CoyoteApplication application) {
        this.application = application;
        this.stateMachine = application.getStateMachine();
    }

    public final void showDialog() {
        // A second call while the dialog is up returns here, so repeated requests do not stack
        // dialogs.
        if (dialog != null)
            return;

        DialogBuilder builder = application.getServiceRepository().getService(DialogService.class).createDialogBuilder();
        // The dismiss listener clears the field, so after any dismissal a later showDialog() call
        // can build a new dialog.
        builder.setCancelable(false).setTitle(2131689903).setPositiveButton("validate_button", () -> {
            stateMachine.sendEvent(CoyoteEvent.EVENT_EDIT_GPS);
            application.getServiceRepository().getService(AsyncActivityOperationService.class).startActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS, new GpsSettingsResultCallback(this));
        }).setNegativeButton("close_button", () -> stateMachine.sendEvent(CoyoteEvent.EVENT_TERMINATE)).useDefaultStyle().setType(DialogType.ERROR).setOnDismissListener(() -> dialog = null);
        dialog = builder.build();
        // The dialog is stored before it is shown, so a dismissal triggered by showing it still
        // finds the field set and clears it.
        application.getServiceRepository().getService(AsyncActivityOperationService.class).showDialog(dialog);
    }

    /**
     * Returns true only if a dialog was tracked and has been dismissed; with no dialog it does
     * nothing and returns false.
     */
    public final boolean dismissDialog() {
        if( dialog != null){
            //on stoppe le dialog seulement si on a besoin de le cacher
            logger.debug("dismiss : "+ dialog);
            dialog.dismiss();
            // The field is cleared here as well as in the dismiss listener, so the method still
            // works whether or not dismiss() triggers that listener synchronously.
            dialog = null;
            return true;
        }
        return false;
    }

    /**
     * Package-private, so code in this package such as the settings result callback can call it.
     * It reads the current location state rather than relying on what the user chose in settings.
     */
    final void onGpsSettingsResult() {
        // on checke le GPS
        if(!application.getServiceRepository().getService(LocationProviderManager.class).getLocationState().isEnabled()) {
            // GPS encore OFF
            DialogBuilder builder = this.application.getServiceRepository().getService(DialogService.class).createDialogBuilder();
            // This second dialog is not stored in the dialog field, so dismissDialog() cannot
            // close it and showDialog() does not see it.
            builder.setCancelable(false).setTitle(2131690067)
                    .setPositiveButton("validate_button", () -> this.stateMachine.sendEvent(CoyoteEvent.EVENT_GPS_DISABLED_CANCEL)).useDefaultStyle().setType(DialogType.ERROR);

            this.application.getServiceRepository().getService(AsyncActivityOperationService.class).showDialog(builder.build());
        } else {
            // GPS activated, switching to next state
            this.application.getStateMachine().sendEvent(CoyoteEvent.EVENT_GPS_DISABLED_RETRY);
        }
    }
}
