package com.fenlerix.libraries.forecast.guidance

/*
 * Forecast guidance service need a default implementation to request update of guidance alert to SDK core.
 */
interface GuidanceAlertRefreshRequestListener {
    // Called when guidance alerts have to be refreshed for the given track
    fun requestRefreshGuidanceAlert(guidanceTrack: Track)
}
