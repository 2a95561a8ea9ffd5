package app.map.core

import map2.MapController
import positioning.PositioningProvider

/**
 * Tells the map's users when the renderer creates or destroys the map; a callback added while a map
 * stands gets it at once (as the older HereMapLifecycleDispatcherService did with its listeners).
 */
class MapLifecycleDispatcher : MapLifecycleOwner, PositioningProvider {
    private val callbacks = arrayListOf<MapLifecycleOwner.MapLifecycleCallback>()
    private var map: MapController? = null

    override fun addCallback(provider: MapLifecycleOwner.MapLifecycleCallback) {
        if (provider in callbacks) return
        callbacks.add(provider)
        map?.let { provider.onMapCreated(it) }
    }

    override fun removeCallback(provider: MapLifecycleOwner.MapLifecycleCallback) {
        callbacks.remove(provider)
    }

    override fun notifyMapCreated(mapController: MapController) {
        map = mapController
        callbacks.toList().forEach { it.onMapCreated(mapController) }
    }

    override fun notifyMapDestroyed() {
        map = null
        callbacks.toList().forEach { it.onMapDestroyed() }
    }
}
