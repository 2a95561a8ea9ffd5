package com.fenlerix.android.speedlimit.services

import com.fenlerix.coyote.model.speed.SpeedLimit
import io.reactivex.Observable
import repository.GeoContentRepository

/**
 * A class merging the speed limits of two repositories in the same observable
 */
class MergedSpeedLimitRepository(
        private val speedLimitChangedRepo: GeoContentRepository,
        private val geoContentSpeedLimitRepo: GeoContentRepository
):GeoContentRepository {
    /**
     * Emissions of both repositories interleave in arrival order. An error from either ends the
     * merged stream.
     */
    override val speedLimits: Observable<SpeedLimit>
        get() = geoContentSpeedLimitRepo.speedLimits.mergeWith(speedLimitChangedRepo.speedLimits)

}
