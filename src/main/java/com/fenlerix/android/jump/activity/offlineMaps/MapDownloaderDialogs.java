/*
 * Shows the confirmation dialogs of the offline maps download flow, each built through the Koin
 * DialogHost and queued on the RequestDispatcher rather than shown at once. The question helper
 * formats a message resource with the package name and puts the caller's command on the positive
 * button only. The data-connection prompt remembers an acceptance for the life of this instance,
 * so later calls run without asking. The stop and remove prompts ask every time, and the
 * mandatory-update prompt hands its positive button to the activity handler.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.resources4.StringResources;

import app.settings3.SettingsEditor;

import asset.copy.Command;

import app.offline.DelegatingActionHandler;
import app.offline.ActivityCloseHandler;

import app.actions2.DispatchTask;

import dialog.DialogBuilder;
import dialog.DialogHost;

import app.activityrequest.RequestDispatcher;

import org.koin.java.KoinJavaComponent;

final class MapDownloaderDialogs implements SettingsEditor {
    /**
     * Set when the user accepts the data-connection prompt and never reset here, so one acceptance
     * covers every later put on this instance.
     */
    private boolean continueConfirmed;
    private Activity activity;

    MapDownloaderDialogs(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint({"StringFormatInvalid"})
    private void showQuestionDialog(int messageResourceId, String label, String positiveButton, String negativeButton, final Command callback) {
        // The label is the single format argument of the message resource.
        String message = activity.getString(messageResourceId, label);
        DialogHost dialogHost = KoinJavaComponent.get(DialogHost.class);
        DialogBuilder builder = dialogHost.getDialogBuilder();
        // Only the positive button carries the callback, so the callback runs only when that button
        // is tapped.
        builder.setMessage(message)
                .setPositiveButton(positiveButton, new DelegatingActionHandler(callback))
                .setNegativeButtonText(negativeButton)
                .setAnimated();
        builder.setType(DialogType.QUESTION);
        RequestDispatcher dispatcher = KoinJavaComponent.get(RequestDispatcher.class);
        dispatcher.enqueueDialog(builder.create());
    }

    @Override
    public final void put(String name, Command callback) {
        // Once accepted, the command runs immediately with no dialog; here it must be a
        // DispatchTask, or the cast throws ClassCastException.
        if (continueConfirmed) {
            ((DispatchTask) callback).execute();
            return;
        }

        String label = activity.getString(StringResources.continue_text);
        String title = activity.getString(StringResources.map_downloader_cancel);
        // Continue is the positive button and cancel the negative one; accepting sets the flag
        // before running the command, so any put the command triggers skips the prompt.
        showQuestionDialog(StringResources.map_downloader_data_connection, name, label, title, () -> {
            continueConfirmed = true;
            callback.execute();
        });
    }

    @Override
    public final void remove(String name, Command callback) {
        // Asks before stopping a download; the command runs only from the positive button.
        showQuestionDialog(StringResources.map_downloader_stop_downloading, name, "validate_button", "close_button", callback);
    }

    @Override
    public final void observe(String name, Command callback) {
        // Asks before removing a map, with the same button texts as the stop prompt.
        showQuestionDialog(StringResources.map_downloader_remove_map, name, "validate_button", "close_button", callback);
    }

    @Override
    public final void clear() {
        CoyoteApplication coyoteApp = (CoyoteApplication) activity.getApplicationContext();
        DialogHost dialogHost = KoinJavaComponent.get(DialogHost.class);
        JumpActivityHandler handler = KoinJavaComponent.get(JumpActivityHandler.class);
        DialogBuilder builder = dialogHost.getDialogBuilder();
        // Tells the user the update is mandatory; the positive button uses an ActivityCloseHandler
        // over the Koin JumpActivityHandler, and the negative button carries no action.
        builder.setMessage(activity.getString(StringResources.maps_update_cache_update_mandatory))
                .setPositiveButton(activity.getString(StringResources.maps_update_action), new ActivityCloseHandler(handler))
                .setNegativeButtonText(activity.getString(StringResources.cancel))
                .setAnimated();
        builder.setType(DialogType.QUESTION);
        RequestDispatcher dispatcher = KoinJavaComponent.get(RequestDispatcher.class);
        dispatcher.enqueueDialog(builder.create());
    }
}
