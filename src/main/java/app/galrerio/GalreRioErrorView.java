package app.galrerio;

import com.fenlerix.android.mobile.models.onboarding.ServerResponse;

import asset.copy.Command;

/**
 * handles error scenarios
 */
public interface GalreRioErrorView {

    /**
     * Display an error because the product retrieval failed.
     * @param responseCode The code resulting from the product retrieval request
     * @param quitCallback Command to trigger when the "quit" button is pressed
     * @param retryCallback Command to trigger when the "retry" button is pressed
     */
    void showProductsError(final ServerResponse responseCode,
                           final Command quitCallback,
                           final Command retryCallback);

    /**
     * Display an error because the product activation failed.
     * @param responseCode The code resulting from the product activation
     * @param doneCallback Command to trigger when the "validate" button is pressed
     */
    void showActivationError(final ServerResponse responseCode,
                             final Command doneCallback);
}
