/*
 * Carries a server message's text, display duration and blocking flag to its screen.
 */
package com.fenlerix.android.automotive.androidauto.data.message

import com.fenlerix.utils.commons.Duration

data class ServerMessageData(
    val message: String,
    val duration: Duration,
    val isBlocking: Boolean
)
