/*
 * Maps a numeric shutdown reason to an EventShutdownDisplayer that carries the matching message
 * string, passing along the three services this factory was built with. Each call returns a new
 * displayer, so each displayer's once-only guard covers only that instance.
 */
package com.fenlerix.android.view.dialog.service;

import com.fenlerix.android.frontend.R;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.pages.ShutdownDisplayer;

public class EventShutdownDisplayerFactory {
    private DialogService dialogService;
    private ShutdownService shutdownService;
    private final AsyncActivityOperationService asyncActivityOperationService;

    public EventShutdownDisplayerFactory(DialogService dialogService, ShutdownService shutdownService,
                                         AsyncActivityOperationService asyncActivityOperationService) {
        this.dialogService = dialogService;
        this.shutdownService = shutdownService;
        this.asyncActivityOperationService = asyncActivityOperationService;
    }

    public final ShutdownDisplayer createDisplayer(int shutdownReason) {
        // Reason 1 selects the low-battery message and 2 the high-temperature message. Every other
        // value, including 0 and negatives, falls back to the generic exit message; for example
        // createDisplayer(7) yields a displayer for R.string.exit_message.
        switch (shutdownReason) {
            case 1:
                return new EventShutdownDisplayer(dialogService, shutdownService, asyncActivityOperationService, R.string.too_low_battery);
            case 2:
                return new EventShutdownDisplayer(dialogService, shutdownService, asyncActivityOperationService, R.string.too_hot_temperature);
            default:
                return new EventShutdownDisplayer(dialogService, shutdownService, asyncActivityOperationService, R.string.exit_message);
        }
    }
}
