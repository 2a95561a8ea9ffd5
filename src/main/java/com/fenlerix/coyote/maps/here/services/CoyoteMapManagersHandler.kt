/*
 * Keeps one HereMapViewManagers per map type and announces each newly built set through a
 * BehaviorSubject, so a subscriber gets the latest set at once and every later one. initialize
 * builds, stores and emits; getManagers looks a set up by type; releaseManagers destroys a set and
 * removes it from the map without emitting anything.
 */
package com.fenlerix.coyote.maps.here.services

import android.content.Context
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.here.services.mapmanagers.HereMapManagers
import com.fenlerix.coyote.maps.services.MapManagersHandler
import com.fenlerix.coyote.maps.services.MapViewManagers
import com.fenlerix.coyote.maps.services.ccp.CCPDensityService
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService.MapType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CoyoteMapManagersHandler(
    private val screenService: ScreenService,
    private val ccpDensityService: CCPDensityService
) : MapManagersHandler {

    /**
     * Holds at most one set per map type; initialize overwrites any entry already stored for the
     * same type.
     */
    private val managersByType = mutableMapOf<MapType, HereMapViewManagers>()

    private var subject: BehaviorSubject<MapViewManagers> = BehaviorSubject.create()
    /**
     * Exposes the subject only as an Observable, so callers cannot push values into it.
     */
    private val managersObservable: Observable<MapViewManagers> = subject

    override fun initialize(context: Context, mapType: MapConfigurationService.MapType) {
        val mapViewManagers = HereMapViewManagers(context, screenService, ccpDensityService, HereMapManagers(context, screenService))
        managersByType[mapType] = mapViewManagers
        subject.onNext(mapViewManagers)
    }

    override fun observeManagers(): Observable<MapViewManagers> {
        return managersObservable
    }

    override fun releaseManagers(mapType: MapType) {
        // filter returns a new map, so removing entries from managersByType inside forEach does
        // not change the collection being iterated.
        managersByType.filter { it.key == mapType }.forEach {
            it.value.destroy()
            managersByType.remove(it.key)
        }
    }

    override fun getManagers(mapType: MapType): MapViewManagers? {
        return managersByType[mapType]
    }
}
