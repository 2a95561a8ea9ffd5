/*
 * Receives a confirmation answer together with its confirmation type, and exposes an int id.
 */
package com.fenlerix.android.model;

public interface ConfirmationAnswerListener {

    void notifyAnswer(ConfirmationAnswerType.ConfirmationAnswer answer, ConfirmationAnswerType.ConfirmationType confirmationType);

    int getId();
}
