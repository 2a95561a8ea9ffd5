/*
 * Declares the guidance service contract: callers start, replace or stop the tracked track and set
 * the log level, and they observe emitted guidance models and the started state.
 */
package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.forecast.LogLevel

interface ForecastGuidanceService {
    val apiVersion: String
    fun startGuidanceTrack(track: Track)
    fun stopGuidance()
    fun updateGuidanceTrack(newTrack: Track): Boolean
    fun setLogLevel(level: LogLevel)
    val forecastGuidanceModelObservable: Observable<ForecastGuidanceModel>
    val serviceStartedObservable: Observable<Boolean>
}
