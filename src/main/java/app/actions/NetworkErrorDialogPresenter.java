/*
 * Shows a network-error dialog built with the DialogBuilder of the Koin-provided DialogHost. Its
 * retry and close buttons are wired to the two given commands. The dialog is queued on the
 * RequestDispatcher instead of being shown directly. The message text comes from the application's
 * string resources.
 */
package app.actions;

import android.app.Application;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import dialog.DialogBuilder;
import dialog.DialogHost;

import org.koin.java.KoinJavaComponent;

public final class NetworkErrorDialogPresenter implements NetworkErrorPresenter {
    private final Application application;

    public NetworkErrorDialogPresenter(Application application2) {
        this.application = application2;
    }

    @Override
    public final void showError(Command tapCallback, Command dialogDismissed) {
        // Both DialogHost and RequestDispatcher are fetched from Koin on each call, so they must
        // be registered before showError runs.
        DialogHost b = KoinJavaComponent.get(DialogHost.class);
        String s = this.application.getString(R.string.check_network);
        DialogBuilder dialogBuilder = b.getDialogBuilder();
        // Positive button runs tapCallback and negative button runs dialogDismissed. Both buttons
        // are passed by string key.
        dialogBuilder.setTitle(R.string.error).setType(DialogType.ERROR).setMessage(s).setPositiveButton("retry_button", new DelegatingCallback(tapCallback, 1)).setNegativeButton("close_button", new DelegatingCallback(dialogDismissed, 0)).setAnimated();
        KoinJavaComponent.get(RequestDispatcher.class).enqueueDialog(dialogBuilder.create());
    }
}
