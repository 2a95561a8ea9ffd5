package com.fenlerix.coyote.services.alertingprofile;

import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.confirmation.ConfirmationProfile;

/**
 * Alert profile for a specific AlertType
 */
public interface AlertEventProfile {
    /**
     * Confirmation profile for an AlertType
     * @return Confirmation Profile
     */
    ConfirmationProfile getConfirmationProfile();

    /**
     * Type of alert
     * @return Alert type
     */
    AlertType getAlertType();
}
