/*
 * Contract with two calls: one sets the alert confirmation event listener, the other shows an
 * alert confirmation built from its model.
 */
package alerting.confirmation;

import com.fenlerix.libraries.alerting.AlertConfirmationEventListener;
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel;

public interface AlertConfirmationHandler {
    void setAlertConfirmationEventListener(AlertConfirmationEventListener alertConfirmationEventListener);

    void showAlertConfirmation(AlertConfirmationModel alertConfirmationModel);
}
