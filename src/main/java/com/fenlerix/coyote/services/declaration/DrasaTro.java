package com.fenlerix.coyote.services.declaration;

import com.fenlerix.coyote.model.alerting.AlertType;

/**
 * An alert declaration in progress: the user picks the alert model and its direction, confirms,
 * then commits (sends) or cancels it.
 */
public interface DrasaTro {

    /**
     * Told when the alert model or the direction of this declaration changes.
     */
    interface DrasaTroListener {
        void onAlertModelChanged();

        void onOppositeWayChanged();
    }

    void setListener(DrasaTroListener listener);

    UserEventAlertModel getAlertModel();

    void setAlertModel(UserEventAlertModel model);

    AlertType getAlertType();

    AlertDirectionType getDirection();

    /**
     * True when the alert model needs no validation.
     */
    boolean isNotValidated();

    /**
     * True when the alert model needs a critical validation.
     */
    boolean isCritical();

    boolean isOppositeWay();

    void setOppositeWay(boolean oppositeWay);

    boolean isConfirmed();

    void setConfirmed(boolean confirmed);

    /**
     * Sends the declaration.
     */
    void commit();

    /**
     * Drops the declaration without sending it.
     */
    void cancel();

    /**
     * Goes back to an empty alert model.
     */
    void reset();
}
