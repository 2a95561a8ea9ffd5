package com.fenlerix.libraries.authentication

/** Helper to enable specific level of log in native code */
enum class LogSeverity(val value : Int){
    NONE(0),
    FATAL(1),
    ERROR(2),
    WARNING(3),
    INFO(4),
    DEBUG(5),
    VERBOSE(6);

    companion object {
        /** convert an integer value to its associated enum constant, NONE if none matches. */
        fun forValue(value: Int): LogSeverity = LogSeverity.values().firstOrNull {it.value == value} ?: NONE
    }
}
