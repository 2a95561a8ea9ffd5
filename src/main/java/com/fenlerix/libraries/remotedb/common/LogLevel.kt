/*
 * Orders log levels by value, from most verbose at 0 up to NONE at 5.
 */
package com.fenlerix.libraries.remotedb.common

sealed class LogLevel(val value: Int) {

    object VERBOSE : LogLevel(0)

    object DEBUG : LogLevel(1)

    object INFO : LogLevel(2)

    object WARNING : LogLevel(3)

    object ERROR : LogLevel(4)

    object NONE : LogLevel(5)

}
