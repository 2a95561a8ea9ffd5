package com.fenlerix.utils.log

/**
 * Called through the companion, so callers need no instance.
 */
class BrivaVioRemoteLogger {
    companion object {
        fun log(tag: String, message: String, params: Map<String, String>) {
            // No-op: remote logging does nothing here
        }
    }
}
