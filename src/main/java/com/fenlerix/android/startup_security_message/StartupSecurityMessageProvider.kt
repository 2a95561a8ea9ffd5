package com.fenlerix.android.startup_security_message

/**
 * Provides the [SecurityMessage] to display at startup, in the app's screens.
 */
interface StartupSecurityMessageProvider {
    fun getSecurityMessage(): SecurityMessage
}
