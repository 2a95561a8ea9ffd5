package com.fenlerix.logger

/**
 * Log levels from the most verbose to the most severe.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    /**
     * Whether a message of the given level passes when this is the minimum level: it does when it
     * is at least as severe. For example, with INFO as minimum, WARN passes and DEBUG does not.
     */
    fun canLog(level: LogLevel): Boolean = level.ordinal >= ordinal
}
