package app.logging

import org.koin.core.logger.Level

abstract class BaseLogger(level: Level) {
    /**
     * Log Level
     * @see Level
     */
    var level: Level = level
        private set

    /**
     * Display Log
     * @param level  - Level
     * @param msg - message
     */
    abstract fun display(level: Level, msg: String)

    private fun log(level: Level, msg: String) {
        // Shows messages whose level ranks at or above the threshold, by Level's declared order.
        if (this.level <= level) display(level, msg)
    }

    /**
     * lazy logging - evaluate msg & display only if logger allows
     *
     * @param lvl - log level to display at
     * @param msg - message function
     */
    fun logLazy(lvl: Level, msg: () -> String) {
        // The message lambda runs only when the level is enabled, so costly strings are skipped
        // otherwise.
        if (isEnabled(lvl)) {
            log(lvl, msg())
        }
    }

    fun debug(msg: String) = log(Level.DEBUG, msg)
    fun error(msg: String) = log(Level.ERROR, msg)
    fun info(msg: String) = log(Level.INFO, msg)
    fun isEnabled(lvl: Level) = level <= lvl
}
