/*
 * Pairs what the driver answered with how the answer was given. ConfirmableAlertEvent.answer takes
 * this pair, while CompatibleConfirmationEvent keeps the same two enums as separate fields.
 */
package com.fenlerix.libraries.alerting.model;

/**
 * The driver's answer to a confirmation request, and how it was given.
 */
public class ConfirmableAnswerType {

    public enum ConfirmableAnswer {
        CONFIRMATION,
        REJECTION,
        UNCERTAIN,
        TIMEOUT,
        AUTO,
        INTERRUPT
    }

    /**
     * UNKNOWN is the type CompatibleConfirmationEvent's short constructor uses before any answer
     * exists.
     */
    public enum ConfirmableType {
        UNKNOWN,
        TACTILE,
        VOICE
    }

    private final ConfirmableAnswer m_confirmable_answer;
    private final ConfirmableType m_confirmable_type;

    public ConfirmableAnswerType(ConfirmableAnswer confirmableAnswer, ConfirmableType confirmableType) {
        m_confirmable_answer = confirmableAnswer;
        m_confirmable_type = confirmableType;
    }

    public ConfirmableAnswer getConfirmableAnswer() {
        return m_confirmable_answer;
    }

    public ConfirmableType getConfirmableType() {
        return m_confirmable_type;
    }
}
