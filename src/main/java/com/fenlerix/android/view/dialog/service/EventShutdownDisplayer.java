/*
 * Shows one self-dismissing error dialog announcing a shutdown, and runs the shutdown from that
 * dialog's dismiss callback. display() gets a builder from DialogService, uppercases the message
 * resource given at construction, and posts the built model through AsyncActivityOperationService.
 * The stored model acts as a once-only flag, so later display() calls on the same instance post
 * nothing more.
 */
package com.fenlerix.android.view.dialog.service;

import android.support.annotation.StringRes;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.pages.ShutdownDisplayer;

public class EventShutdownDisplayer implements ShutdownDisplayer {
    /**
     * Fixed 5-second lifetime given to the dialog; it is declared here, not read from
     * CoyoteDialogConfiguration.
     */
    private static final Duration dialogDuration = Duration.ofSeconds(5);
    private DialogService dialogService;
    private ShutdownService shutdownService;
    private final AsyncActivityOperationService asyncActivityOperationService;

    @StringRes
    private int messageResId;
    /**
     * Null until display() has built and posted the dialog; afterwards it blocks any rebuild.
     */
    private DialogModel dialogModel;

    public EventShutdownDisplayer(DialogService dialogService, ShutdownService shutdownService,
                                  AsyncActivityOperationService asyncActivityOperationService,
                                  @StringRes int messageResId) {
        this.dialogService = dialogService;
        this.shutdownService = shutdownService;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.messageResId = messageResId;
    }

    @Override
    public final void display() {
        DialogBuilder builder = dialogService.createDialogBuilder();
        if (dialogModel == null) { // building and posting only once
            // The string is resolved through the builder's context and uppercased with the default
            // locale.
            final String sentence = builder.getContext().getString(messageResId).toUpperCase();

            builder.setType(DialogType.ERROR)
                    .setPersistent(false)
                    .setMessage(sentence)
                    .setDuration(dialogDuration)
                    .setOnDismissAction(() -> shutdownService.shutdown());
            dialogModel = builder.build();
            asyncActivityOperationService.showDialog(dialogModel);
        }
    }
}
