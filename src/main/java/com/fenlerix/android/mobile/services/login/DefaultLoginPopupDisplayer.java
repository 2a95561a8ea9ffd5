/*
 * Builds an error dialog for when the network cannot be reached, offering a retry or a close. The
 * dialog and async-operation services are looked up from the application's service repository on
 * each call. The finished dialog is handed to AsyncActivityOperationService for display instead of
 * being shown directly.
 */
package com.fenlerix.android.mobile.services.login;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.utils.VoidAction;

public class DefaultLoginPopupDisplayer implements LoginPopupDisplayer {
    private final CoyoteApplication application;

    public DefaultLoginPopupDisplayer(CoyoteApplication application) {
        this.application = application;
    }

    @Override
    public void showNetworkErrorPopup(VoidAction retryRequestAction, VoidAction closeApplicationAction) {
        // The application's repository must be a MutableServiceRepository, or this cast throws
        // ClassCastException.
        MutableServiceRepository serviceRepository = (MutableServiceRepository) this.application.getServiceRepository();
        DialogService dialogService = serviceRepository.get(DialogService.class);

        String retryText = application.getString(R.string.check_network);

        // The button labels are passed as plain key strings, while the title uses a resource id.
        DialogBuilder dialogBuilder = dialogService.createBuilder();
        // Retry is wired to the cancel button and close to the positive button, and the message
        // shows the check_network text.
        dialogBuilder.setTitle(R.string.error)
            .setType(DialogType.ERROR)
            .setMessage(retryText)
            .setCancelButton("retry_button", dialog -> retryRequestAction.execute())
            .setPositiveButton("close_button", dialog -> closeApplicationAction.execute())
            .clearTimeout();


        serviceRepository.get(AsyncActivityOperationService.class).showDialog(dialogBuilder.create());
    }
}
