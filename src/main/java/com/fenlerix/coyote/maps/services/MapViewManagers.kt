/*
 * Adds a view controller and a gesture dispatcher, both nullable, to the shared map managers for
 * maps that are tied to a view.
 */
package com.fenlerix.coyote.maps.services

import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher
import com.fenlerix.coyote.maps.services.mapmanagers.MapManagers
import com.fenlerix.coyote.maps.views.MapViewController

interface MapViewManagers : MapManagers {
    val mapViewController: MapViewController?
    val gestureDispatcher: MapGestureDispatcher?
}
