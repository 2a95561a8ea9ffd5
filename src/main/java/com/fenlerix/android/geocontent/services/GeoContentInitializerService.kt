package com.fenlerix.android.geocontent.services

import io.reactivex.Observable

/**
 * Responsible of starting Geocontent API
 */
interface GeoContentInitializerService {
    /**
     * Observe APIs availability.
     */
    fun geoContentEvents(): Observable<LibGeoContentInitializerService.GeoContentEvent>
}
