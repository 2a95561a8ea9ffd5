package com.fenlerix.android.startup_security_message

/**
 * Provides some [SecurityMessage] directly from ui-free contexts
 */
interface NoViewStartupSecurityMessageProvider {
    /**
     * Provides the [SecurityMessage] to display at startup
     */
    fun getSecurityMessage(): SecurityMessage
}
