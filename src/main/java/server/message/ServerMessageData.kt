/*
 * Text, display duration and blocking flag for one server message screen.
 */
package server.message

import app.measure.Duration2

data class ServerMessageData(
    val message: String,
    val duration: Duration2,
    val isBlocking: Boolean
)
