/*
 * Contract for a controller without a map view that takes pointer positions as PointF values.
 */
package com.fenlerix.coyote.maps.services.mapcontroller

import android.graphics.PointF

interface NoViewMapController {
    fun initialize()
    fun setPointerPosition(point:PointF)
    fun destroy()
}
