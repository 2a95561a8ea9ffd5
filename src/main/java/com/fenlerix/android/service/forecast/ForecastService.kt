package com.fenlerix.android.service.forecast

/**
 * Lifecycle control for a forecast service instance.
 */
interface ForecastService {
    /**
     * Start the forecast service instance.
     */
    fun start()

    /**
     * Stop the forecast service instance.
     */
    fun stop()
}
