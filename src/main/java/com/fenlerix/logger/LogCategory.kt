/*
 * Lists log categories and groups GPS and accelerometer as sensors, crash log separately.
 */
package com.fenlerix.logger

enum class LogCategory {
    GPS,
    ACCELEROMETER,
    DEFAULT,
    CRASH_LOG;

    companion object {
        val sensorCategories = listOf(LogCategory.GPS, LogCategory.ACCELEROMETER)
        val crashCategories = listOf(LogCategory.CRASH_LOG)
    }
}
