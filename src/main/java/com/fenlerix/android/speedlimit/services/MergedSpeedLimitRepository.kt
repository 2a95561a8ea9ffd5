package com.fenlerix.android.speedlimit.services

import com.fenlerix.coyote.model.speed.SpeedLimit
import io.reactivex.Observable
import speedlimit.GeoContentRepository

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
    override fun getSpeedLimits(): Observable<SpeedLimit> {
        return geoContentSpeedLimitRepo.getSpeedLimits().mergeWith(speedLimitChangedRepo.getSpeedLimits())
    }

}
