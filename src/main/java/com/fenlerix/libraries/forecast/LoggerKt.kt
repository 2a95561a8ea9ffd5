/*
 * Provides top-level logging functions that write to standard output when the shared
 * Logger.logLevel allows it. Each function checks the threshold against its own level, then passes
 * the text to a private printer that adds the tag when there is one.
 */
@file:JvmName("LoggerKt")

package com.fenlerix.libraries.forecast

/**
 * A message goes out when the threshold is at or below its level: with the default DEBUG (1), logV
 * (0) prints nothing while logD and above print, and NONE (5) silences all five.
 */
fun logV(message: String, tag: String? = null) { if (Logger.logLevel.value <= LogLevel.VERBOSE.value) { print(message, tag) } }
fun logD(message: String, tag: String? = null) { if (Logger.logLevel.value <= LogLevel.DEBUG.value) { print(message, tag) } }
fun logI(message: String, tag: String? = null) { if (Logger.logLevel.value <= LogLevel.INFO.value) { print(message, tag) } }
fun logW(message: String, tag: String? = null) { if (Logger.logLevel.value <= LogLevel.WARNING.value) { print(message, tag) } }
fun logE(message: String, tag: String? = null) { if (Logger.logLevel.value <= LogLevel.ERROR.value) { print(message, tag) } }

/**
 * Prints "tag : message" when a tag is given, else the bare message.
 */
private fun print(message: String, tag: String?) {
    tag?.let {
        val logMessage = tag.plus(" : ").plus(message)
        println(logMessage)
    } ?: run {
        println(message)
    }
}
