package alert.snackbar;

import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;

import app.resources4.StringResources;

/**
 * Utility class containing methods for getting info messages for displayed alerts.
 *
 */
public final class AlertConfirmationMessages {
    /**
     * Method retrieving the message resource to display according to the given alert confirmation user choice.
     * @param choice user choice for which a message resource should be retrieved
     * @return the message resource to display according to the given alert confirmation user choice
     */
    public static int getMessageResource(AlertConfirmationAcknowledgerViewModel.AlertConfirmationUserChoice choice) {
        // A null choice yields the empty string resource, the same result as an unmatched value in
        // the default branch.
        if (choice == null) {
            return StringResources.empty_string;
        }
        switch (choice) {
            // NEGATIVE and POSITIVE share one thanks message, so the shown text does not reveal
            // which answer was given.
            case NEGATIVE:
            case POSITIVE:
                return StringResources.declaration_confirmation_poi_thanks;
            case TIMEOUT:
                return StringResources.question_not_answered;
            case UNKNOWN:
                return StringResources.question_answered_i_dont_know;
            default:
                return StringResources.empty_string;
        }
    }
}
