/*
 * Contract for driving a map view: lifecycle calls through resume, pause and destroy, binding to a
 * MapView and its MapControlView, and camera moves such as recentering, animating to a coordinate
 * at a zoom level, centering on a Position and switching orientation mode over a duration.
 * CenterMapButtonListener lets a caller react to the center-map button, answering with a Boolean.
 */
package com.fenlerix.coyote.maps.views

import android.graphics.PointF
import com.fenlerix.coyote.maps.views.control.MapControlView
import com.fenlerix.coyote.maps.views.map.CoyoteMapViewListener
import com.fenlerix.coyote.positioning.Position

interface MapViewController {

    interface CenterMapButtonListener {

        fun onCenterMapClicked() : Boolean

    }

    fun resume()

    fun pause()

    fun destroy()

    fun setBackgroundColor(color: Int)

    fun setMapViewListener(listener: CoyoteMapViewListener?)

    fun setTiltEnabled(tiltEnabled : Boolean)

    fun setCenterMapButtonListener(centerMapButtonListener: CenterMapButtonListener?)

    fun bindControls(mapView: MapView, mapControlView: MapControlView)

    fun setFollowingEnabled(enabled: Boolean)

    fun recenter()

    fun setCenterOffset(center: PointF)

    fun animateTo(latitude: Double, longitude: Double, zoomLevel: Float, byDefault: Boolean)

    fun setCenter(position: Position, animated: Boolean)

    fun setOrientationMode(orientationMode: Boolean, duration: Int)

}
