/*
 * Consumer that, when invoked with a Dialog2, starts the full application reset by handing its
 * five captured collaborators to SettingsActivity.resetApplication. The dialog itself is not used,
 * and the fields keep the argument order resetApplication expects.
 */
package com.fenlerix.android.jump.activity.settings;

import app.audio2.BeepPlayer;
import asset.copy.Consumer;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.library.DestinationManagerAPI;

import dialog.Dialog2;

import settingshelper.DialogHelper;

public final class ResetConsumer implements Consumer<Dialog2> {

    public final SettingsActivity activity;
    public final DialogHelper dialogHelper;
    public final ICoyoteNewApplication application;
    public final DestinationManagerAPI destinationManager;
    public final BeepPlayer feedback;

    public ResetConsumer(SettingsActivity activity, DialogHelper dialogHelper, ICoyoteNewApplication application,
                         DestinationManagerAPI destinationManager, BeepPlayer feedback) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
        this.application = application;
        this.destinationManager = destinationManager;
        this.feedback = feedback;
    }

    @Override
    public void execute(Dialog2 value) {
        // Runs synchronously on the consumer's calling thread, so the database clearing and file
        // deletion inside resetApplication block that thread until they finish.
        SettingsActivity.resetApplication(activity, dialogHelper, application, destinationManager, feedback);
    }
}
