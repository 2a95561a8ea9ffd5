/*
 * Top-level logging helpers: each compares the shared Logger.logLevel threshold with its own level
 * and, if it passes, prints to standard output through one private writer.
 */
@file:JvmName("LoggerKt")

package com.fenlerix.libraries.alertingprofile

fun logD(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.DEBUG.value) {
        print(message, tag)
    }
}

fun logE(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.ERROR.value) {
        print(message, tag)
    }
}

fun logI(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.INFO.value) {
        print(message, tag)
    }
}

fun logV(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.VERBOSE.value) {
        print(message, tag)
    }
}

fun logW(message: String, tag: String? = null) {
    if (Logger.logLevel.value <= LogLevel.WARNING.value) {
        print(message, tag)
    }
}

/**
 * A non-null tag is printed before the message with a colon separator; a null tag prints the bare
 * message.
 */
private fun print(message: String, tag: String?) {
    if (tag != null) {
        println("${tag} : ${message}")
    } else {
        println(message)
    }
}
