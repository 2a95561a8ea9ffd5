package app.galrerio;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.android.mobile.models.onboarding.ServerResponse;

import app.activityrequest.RequestDispatcher;
import app.util.callbacks.ActionWrapper;
import asset.copy.Command;
import dialog.DialogBuilder;
import dialog.DialogHost;

/**
 * Default implementation of {@link GalreRioErrorView}
 */
public final class GalreRioErrorPresenter implements GalreRioErrorView {

    /**
     * The dialog service to display the error
     */
    private final DialogHost dialogService;

    /**
     * Dialog shower dispatcher
     */
    private final RequestDispatcher dialogShower;

    /**
     * Constructor
     * @param dialogService The dialog service to display the error
     * @param dialogShower Dialog shower dispatcher
     */
    public GalreRioErrorPresenter(final DialogHost dialogService, final RequestDispatcher dialogShower) {
        this.dialogService = dialogService;
        this.dialogShower = dialogShower;
    }

    /**
     * Display an error because the product retrieval failed.
     * @param responseCode The code resulting from the product retrieval request
     * @param quitCallback Command to trigger when the "quit" button is pressed
     * @param retryCallback Command to trigger when the "retry" button is pressed
     */
    @Override
    public void showProductsError(final ServerResponse responseCode,
                                  final Command quitCallback,
                                  final Command retryCallback) {
        // The close button is added before the code is checked, so an unhandled code throws before
        // any dialog is queued.
        final DialogBuilder builder = dialogService.getDialogBuilder();
        final DialogBuilder errorBuilder = builder
                .setType(DialogType.ERROR)
                .setAnimated()
                .setNegativeButton("close_button", new ActionWrapper(quitCallback, 1))
                ;
        int messageResource;
        // Only TECHNICAL_ERROR and NO_OFFERS are accepted; any other code throws
        // IllegalStateException and nothing is shown.
        switch (responseCode.getResponseCode()) {
            case TECHNICAL_ERROR:
                messageResource = R.string.try_and_buy_products_retrieval_error;
                break;
            case NO_OFFERS:
                messageResource = R.string.try_and_buy_no_products_available;
                break;
            default:
                throw new IllegalStateException(responseCode + " not handled");
        }
        errorBuilder.setMessageResource(messageResource);
        // Only a technical failure is worth retrying; with no offers, the dialog has just the
        // close button.
        final boolean retryable = responseCode.getResponseCode() == ServerResponse.ResponseCode.TECHNICAL_ERROR;

        // The retry button is added after the close button, so the dialog has it as a second
        // choice only in the technical case.
        if (retryable)
            builder.setPositiveButton("retry_button", dialog -> retryCallback.execute());
        // Queued through the dispatcher rather than shown at once, so it waits behind any dialogs
        // already pending.
        dialogShower.enqueueDialog(builder.create());
    }

    /**
     * Display an error because the product activation failed.
     * @param responseCode The code resulting from the product activation
     * @param doneCallback Command to trigger when the "validate" button is pressed
     */
    @Override
    public void showActivationError(final ServerResponse responseCode,
                                    final Command doneCallback) {
        // Activation errors offer one validate button and no retry, whatever the cause.
        final DialogBuilder builder = dialogService.getDialogBuilder();
        final DialogBuilder errorBuilder = builder
                .setType(DialogType.ERROR)
                .setAnimated()
                .setPositiveButton("validate_button", new ActionWrapper(doneCallback, 2));
        int messageResource;
        // Only TECHNICAL_ERROR and NO_INTERNET are accepted. Any other code throws
        // IllegalStateException before the dialog is queued.
        switch (responseCode.getResponseCode()) {
            case TECHNICAL_ERROR:
                messageResource = R.string.try_and_buy_discovery_activation_technical_error;
                break;
            case NO_INTERNET:
                messageResource = R.string.try_and_buy_discovery_activation_internet_error;
                break;
            default:
                throw new IllegalStateException(responseCode + " not handled");
        }
        errorBuilder.setMessageResource(messageResource);
        dialogShower.enqueueDialog(builder.create());
    }
}
