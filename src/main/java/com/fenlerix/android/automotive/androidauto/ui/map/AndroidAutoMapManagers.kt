/*
 * Adds a nullable NoViewMapController to the shared map managers, so callers must handle its
 * absence.
 */
package com.fenlerix.android.automotive.androidauto.ui.map

import com.fenlerix.coyote.maps.services.mapcontroller.NoViewMapController
import com.fenlerix.coyote.maps.services.mapmanagers.MapManagers

interface AndroidAutoMapManagers : MapManagers {
    val noViewMapController: NoViewMapController?
}
