/*
 * Builds an error dialog reporting a lost session and hands it to a RequestDispatcher queue. When
 * the dialog shows, the application is terminated, and its close button asks the ShutdownListener
 * for a shutdown.
 */
package app.misc;

import androidx.annotation.NonNull;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.activityrequest.RequestDispatcher;
import app.resources4.StringResources;
import app.shutdown.ShutdownListener;
import dialog.DialogBuilder;
import dialog.DialogHost;

public final class SessionLostPresenter {

    private final CoyoteApplication application;

    private final ShutdownListener sessionManager;

    private final RequestDispatcher dialogPresenter;

    /**
     * This field is not final, but it is assigned only in the constructor.
     */
    private DialogHost dialogFactory;

    public SessionLostPresenter(@NonNull CoyoteApplication application, @NonNull ShutdownListener sessionManager,
            @NonNull RequestDispatcher dialogPresenter, @NonNull DialogHost dialogFactory) {
        this.application = application;
        this.sessionManager = sessionManager;
        this.dialogFactory = dialogFactory;
        this.dialogPresenter = dialogPresenter;
    }

    /**
     * Each call builds and queues a fresh dialog, and nothing prevents several from being queued.
     */
    public final void showSessionLostDialog() {
        DialogBuilder dialogBuilder = dialogFactory.getDialogBuilder();
        // The application is stopped as soon as the dialog shows. The close button shuts the app
        // down.
        dialogBuilder.setType(DialogType.ERROR)
                .setTitle(StringResources.error)
                .setMessageResource(StringResources.session_lost)
                .setOnShow(() -> SessionLostPresenter.stopApplication(SessionLostPresenter.this))
                .setPositiveButtonResource(StringResources.close,
                        dialog -> SessionLostPresenter.closeSession(SessionLostPresenter.this))
                .setAnimated();
        // The dialog is queued rather than shown here, so terminate runs later, from the onShow
        // callback, once the dialog is displayed.
        dialogPresenter.enqueueDialog(dialogBuilder.create());
    }

    /**
     * These are public static helpers that take the presenter explicitly, and the dialog lambdas
     * call them with this instance.
     */
    public static void stopApplication(SessionLostPresenter sessionLostPresenter) {
        sessionLostPresenter.application.terminate();
    }

    public static void closeSession(SessionLostPresenter sessionLostPresenter) {
        sessionLostPresenter.sessionManager.requestShutdown();
    }
}
