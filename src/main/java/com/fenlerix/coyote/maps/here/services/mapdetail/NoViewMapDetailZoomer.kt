/*
 * Fits a geographic box into the usable part of the screen. The usable rect comes from an
 * observable, and each emission is shrunk by 25 on every side and stored. fitBounds turns that
 * rect into a view rect, sets a normalised focus point at its centre, and animates the map to the
 * box only once the map has a positive size. destroy disposes the rect subscription.
 * focusRouteChoice only logs a message and returns true.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail

import android.graphics.PointF
import android.graphics.Rect
import com.fenlerix.coyote.maps.services.utils.MapAnimation
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.ViewRect
import com.here.android.mpa.routing.RouteResult
import app.map.controller.MapFocusController
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import log.LogDelegate
import app.mapcontrol.MapViewController
import map2.MapController

class NoViewMapDetailZoomer(private val mapAnimator: MapViewController?,
							private val usableRectListener: MapFocusController?, usableRectDispatcher: Observable<Rect>) :
		HereMapDetailService {
	/**
	 * Empty until the first emission, so early fitBounds calls see width and height 0.
	 */
	private var usableRect = Rect()
	private var usableRectSubscription: Disposable? = null

	init {
		// Keep a margin of 25 on each side of the dispatched rect
		usableRectSubscription = usableRectDispatcher.subscribe(
			{
				// For example, an emitted rect of (0, 0, 1080, 1920) becomes (25, 25, 1055, 1895),
				// which is 1030 wide and 1870 high.
				setUsableRect(this, Rect(it.left + 25, it.top + 25, it.right - 25, it.bottom - 25))
			}
		)
	}

	companion object {
		private fun setUsableRect(noViewMapDetailZoomer: NoViewMapDetailZoomer, rect: Rect) {
			noViewMapDetailZoomer.usableRect = rect
		}
	}

	override fun fitBounds(box: GeoBoundingBox?, map: MapController?) {
		val mapBoundingBoxLeft = usableRect.left
		val mapBoundingBoxTop = usableRect.top
		val focusX: Float = mapBoundingBoxLeft + usableRect.width().toFloat() / 2.0f
		val focusY: Float = mapBoundingBoxTop + usableRect.height().toFloat() / 2.0f
		LogDelegate.warn("MapBoundingBox: " + mapBoundingBoxLeft + ", " + mapBoundingBoxTop + ", " + usableRect.width() + ", " + usableRect.height())
		val mapBoundingBox =
			ViewRect(mapBoundingBoxLeft, mapBoundingBoxTop, usableRect.width(), usableRect.height())
		// focusX is left plus half the width, so with left 25 and width 1030 focusX is 540 and
		// over a map width of 1080 this gives 1 - 540/1080, which is 0.5. While the map has no
		// size yet, the usable rect stands in for it.
		val mapWidth: Float = map?.viewWidth?.takeIf { it > 0 }?.toFloat() ?: usableRect.width().toFloat()
		val mapHeight: Float = map?.viewHeight?.takeIf { it > 0 }?.toFloat() ?: usableRect.height().toFloat()
		// The expression equals focusX / mapWidth, the focus point as a fraction of the map width.
		val focusPointX: Float = 1.0f - (mapWidth - focusX) / mapWidth
		val focusPointY: Float = 1.0f - (mapHeight - focusY) / mapHeight
		// Without a map, the focus point is computed but not used.
		if (map != null) {
			usableRectListener?.setFocusPoint(PointF(focusPointX, focusPointY))
			// The focus point is set even when the map has no size yet, but the animation waits
			// for a sized map.
			if (map.viewWidth > 0 && map.viewHeight > 0) {
				mapAnimator?.animateTo(box, mapBoundingBox, MapAnimation.LINEAR)
			}
		}
	}

	/**
	 * The arguments are ignored.
	 */
	override fun focusRouteChoice(index: Int, routes: List<RouteResult>?, map: MapController?): Boolean {
		LogDelegate.warn("Request zoom")
		return true
	}

	override fun destroy() {
		usableRectSubscription?.dispose()
	}
}
