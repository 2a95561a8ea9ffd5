package com.fenlerix.utils.log

/**
 * A single instance (Java callers use INSTANCE), so callers need no instance of their own.
 */
object BrivaVioRemoteLogger {
    fun log(tag: String, message: String, params: Map<String, String>) {
        // No-op: remote logging does nothing here
    }
}
