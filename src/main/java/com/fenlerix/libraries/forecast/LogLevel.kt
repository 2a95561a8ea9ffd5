/*
 * Orders log severities by integer value, from VERBOSE at 0 up to NONE at 5.
 */
package com.fenlerix.libraries.forecast

sealed class LogLevel(val value: Int) {
    object VERBOSE: LogLevel(0)
    object DEBUG: LogLevel(1)
    object INFO: LogLevel(2)
    object WARNING: LogLevel(3)
    object ERROR: LogLevel(4)
    object NONE: LogLevel(5)
}
