/*
 * Combines two speed limit sources into one stream, passing on limits from either source as they
 * arrive.
 */
package com.fenlerix.android.speedlimit.services

import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.speedlimit.SpeedLimitRepository
import io.reactivex.Observable

class MixedSpeedLimitRepository(
    legacySpeedLimitRepository: SpeedLimitRepository,
    geoContentSpeedLimitRepository: SpeedLimitRepository
): SpeedLimitRepository {

    private val legacyRepository = legacySpeedLimitRepository
    private val geoContentRepository = geoContentSpeedLimitRepository

    /**
     * mergeWith subscribes to both streams; an error from either ends the merged stream, which
     * completes only after both complete.
     */
    override fun observeSpeedLimits(): Observable<SpeedLimit> =
        geoContentRepository.observeSpeedLimits().mergeWith(legacyRepository.observeSpeedLimits())
}
