package com.fenlerix.libraries.common.service.localization

import com.fenlerix.libraries.common.observer.Observable

/**
 * Single read-only observable; consumers subscribe rather than poll for coordinates.
 */
interface LocalizationService {

    /**
     * This Observable will be notified as soon as a new GeoCoordinate is received
     */
    val geoCoordinateObservable: Observable<GeoCoordinate>
}
