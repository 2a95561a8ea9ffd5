/*
 * Groups two enums: the confirmation answer and how it was given. Each id equals the constant's
 * declaration position, starting at zero.
 */
package com.fenlerix.android.model

class ConfirmationAnswerType {

    enum class ConfirmationAnswer(val id: Int) {
        CONFIRMATION_TIMEOUT(0),
        CONFIRMATION_ACK(1),
        CONFIRMATION_NACK(2),
        CONFIRMATION_DONT_KNOW(3),
        CONFIRMATION_AUTO(4),
        CONFIRMATION_INTERRUPT(5);
    }

    enum class ConfirmationType(val id: Int) {
        UNKNOWN(0),
        TACTILE(1),
        VOICE(2);
    }
}
