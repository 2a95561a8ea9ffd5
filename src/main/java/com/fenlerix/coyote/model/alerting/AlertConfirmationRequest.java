package com.fenlerix.coyote.model.alerting;

/**
 * A request to confirm an alert, exposing only the alert's type.
 */
public interface AlertConfirmationRequest {

    AlertType getAlertType();

}
