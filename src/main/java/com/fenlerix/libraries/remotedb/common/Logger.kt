/*
 * Filters messages against one process-wide threshold held in Logger.logLevel: each logX helper
 * prints only when the threshold's value is at or below its own level, and writes to standard
 * output.
 */
package com.fenlerix.libraries.remotedb.common

class Logger {
    companion object {
        /**
         * Defaults to NONE, so nothing prints until it is set; with WARNING (3), logI (2) is
         * dropped and logE (4) prints.
         */
        var logLevel: LogLevel = LogLevel.NONE
    }
}

fun logV(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.VERBOSE.value) print(message, tag)
}

fun logD(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.DEBUG.value) print(message, tag)
}

fun logI(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.INFO.value) print(message, tag)
}

fun logW(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.WARNING.value) print(message, tag)
}

fun logE(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.ERROR.value) print(message, tag)
}

private fun print(message: String, tag: String?) {
    if(tag!=null){
        println("$tag : $message")
    } else {
        println(message)
    }
}
