/*
 * Closed set of states a vocal confirmation emits: engine lifecycle steps, the user's yes, no or
 * maybe answer, or an error. Because the hierarchy is sealed, a `when` over it can be exhaustive
 * without an else branch.
 */
package com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model

internal sealed class VocalAlertConfirmationState {
    sealed class EngineState : VocalAlertConfirmationState() {
        object Started : EngineState()
        object Listening : EngineState()
        object Stopped : EngineState()
    }

    sealed class UserResponse : VocalAlertConfirmationState() {
        object Yes : UserResponse()
        object No : UserResponse()
        object Maybe : UserResponse()
    }

    sealed class EngineError : VocalAlertConfirmationState() {
        object Unrecognized: EngineError()
        object Unknown: EngineError()
        object Cancelled: EngineError()
    }
}
