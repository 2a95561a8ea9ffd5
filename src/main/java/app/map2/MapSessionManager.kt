/*
 * Keeps at most one MapSession per map type and publishes each newly created session to
 * subscribers. initialize builds a session on the application context, stores it under its type
 * and then emits it; removeMap releases and drops it. Sessions are looked up by type with
 * getMapFeature, or followed as they appear through getMapUpdates.
 */
package app.map2

import android.content.Context
import app.animation4.FloatInterpolator
import app.dimensions.MapDisplayManager
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import density.CcpDensityService
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import map2.MapFeature
import map2.MapProvider

/**
 * Creates and tracks map sessions. For each map type, only one MapSession can exist.
 */
class MapSessionManager(
    private val screenService: FloatInterpolator,
    private val ccpDensityService: CcpDensityService
) : MapProvider {

    /**
     * Insertion-ordered map from type to session.
     */
    private val mapsByType = linkedMapOf<MapConfigurationService.MapType, MapSession>()
    /**
     * A BehaviorSubject replays the latest emitted session to each new subscriber. It is never
     * cleared, so after removeMap it still holds the released session.
     */
    private var mapSubject: BehaviorSubject<MapFeature> = BehaviorSubject.create()
    /**
     * Exposed as a plain Observable so callers can only subscribe, not emit.
     */
    private val mapStream: Observable<MapFeature> = mapSubject

    /**
     * Creates a map session and registers it by [mapType].
     */
    override fun initialize(context: Context, mapType: MapConfigurationService.MapType) {
        val applicationContext = context.applicationContext
        // This is simply the injected density service passed through to the session.
        val createdAt = ccpDensityService

        val newSession = MapSession(
            applicationContext,
            screenService,
            createdAt,
            MapDisplayManager(
                context.applicationContext,
                screenService
            )
        )

        // A second initialize for the same type replaces the stored session; release() is not
        // called on the one replaced.
        mapsByType[mapType] = newSession
        // Emitted after storing, so a subscriber that looks the type up again finds this session.
        mapSubject.onNext(newSession)
    }

    /**
     * Releases and unregisters the sessions of [mapType].
     */
    override fun removeMap(mapType: MapConfigurationService.MapType) {
        // filterKeys returns a new map, so removing from mapsByType while looping over the copy
        // cannot break the iteration; with unique keys, at most one entry matches.
        val entriesToRemove = mapsByType.filterKeys { it == mapType }

        entriesToRemove.forEach { (key, session) ->
            session.release()
            // Removal emits nothing on the subject.
            mapsByType.remove(key)
        }
    }

    override fun getMapUpdates() = mapStream

    /**
     * Null when no session is registered for the type.
     */
    override fun getMapFeature(mapType: MapConfigurationService.MapType) = mapsByType[mapType]
}
