/*
 * Contract for creating, looking up, observing and releasing sets of map view managers, each keyed
 * by map type; getManagers returns null when there is no set for that type.
 */
package com.fenlerix.coyote.maps.services

import android.content.Context

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService.MapType

import io.reactivex.Observable

interface MapManagersHandler {
    fun initialize(context: Context, mapType: MapType)
    fun getManagers(mapType: MapType): MapViewManagers?
    fun observeManagers(): Observable<MapViewManagers>
    fun releaseManagers(mapType: MapType)
}
