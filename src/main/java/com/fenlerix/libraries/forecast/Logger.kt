/*
 * Keeps one shared, mutable log threshold that every log function reads, starting at DEBUG.
 */
package com.fenlerix.libraries.forecast

class Logger {
    companion object {
        var logLevel: LogLevel = LogLevel.DEBUG
    }
}
