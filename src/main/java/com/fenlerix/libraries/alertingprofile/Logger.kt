/*
 * Holds the shared, mutable log threshold that the top-level log functions check.
 */
package com.fenlerix.libraries.alertingprofile

class Logger {
    companion object {
        var logLevel: LogLevel = LogLevel.DEBUG
    }
}
