/*
 * Contract for trimming a track so that it starts at the current position.
 */
package com.fenlerix.libraries.forecast.guidance.processor

import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.Track

interface TrackShrinker {
    fun shrinkTrack(track: Track, currentPosition: GeoCoordinate): Track
}
