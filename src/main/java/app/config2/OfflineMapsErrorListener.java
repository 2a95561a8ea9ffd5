/*
 * Turns an offline-maps service error into a queued download-error dialog. The dialog host
 * supplies a builder, and the mapper converts the error into the message text. The request
 * dispatcher then enqueues the built dialog for display. Each error gets its own builder and
 * dialog, and the three collaborators are set once in the constructor.
 */
package app.config2;

import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import app.activityrequest.RequestDispatcher;
import app.offlinemaps.ErrorMessageMapper;
import dialog.DialogBuilder;
import dialog.DialogHost;

final public class OfflineMapsErrorListener implements app.offlinemaps.OfflineMapsErrorListener {
    private RequestDispatcher presenter;
    private ErrorMessageMapper errorMessages;
    private DialogHost dialogFactory;

    public OfflineMapsErrorListener(RequestDispatcher presenter, ErrorMessageMapper errorMessages, DialogHost dialogFactory) {
        this.presenter = presenter;
        this.errorMessages = errorMessages;
        this.dialogFactory = dialogFactory;
    }

    @Override
    public void onError(OfflineMapsServiceError error) {

        DialogBuilder dialogBuilder = dialogFactory.getDialogBuilder();
        dialogBuilder.setMessage(errorMessages.toMessage(error))
                .setNegativeButtonText("close_button")
                .setAnimated();

        dialogBuilder.setType(DialogType.DOWNLOAD_ERROR);
        presenter.enqueueDialog(dialogBuilder.create());
    }
}
