package com.fenlerix.libraries.alerting.model;

/**
 * An alert the library asks the driver to confirm.
 */
public interface ConfirmableAlertEvent {

    /**
     * The alert kind.
     */
    int getType();

    void answer(ConfirmableAnswerType answer);
}
