package com.fenlerix.library.common.model.feedback;

/**
 * The answers a driver can give when asked to confirm an alert, and how the answer was given.
 */
public final class AlertConfirmationAnswerType {

    private AlertConfirmationAnswerType() {
    }

    public enum AlertConfirmationAnswer {
        CONFIRMATION_ACK(0),
        CONFIRMATION_NACK(1),
        CONFIRMATION_DONT_KNOW(2),
        CONFIRMATION_TIMEOUT(3),
        CONFIRMATION_AUTO(4),
        CONFIRMATION_INTERRUPT(5);

        private final int id;

        AlertConfirmationAnswer(int id) {
            this.id = id;
        }

        /**
         * The code the engine library takes for this answer.
         */
        public int getId() {
            return id;
        }
    }

    public enum AlertConfirmationType {
        UNKNOWN(0),
        TACTILE(1),
        VOCAL(2);

        private final int type;

        AlertConfirmationType(int type) {
            this.type = type;
        }

        /**
         * The code the engine library takes for this type.
         */
        public int getType() {
            return type;
        }
    }
}
