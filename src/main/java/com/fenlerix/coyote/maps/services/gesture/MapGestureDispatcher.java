/*
 * Exposes map gestures as RxJava streams: move start and end emit Unit with no data, point
 * gestures emit a PointF, and taps on map objects emit the marker or polylines hit.
 */
package com.fenlerix.coyote.maps.services.gesture;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

public interface MapGestureDispatcher {

   Observable<Unit> observeMapMoveStart();
   Observable<Unit> observeMapMoveEnd();

   Observable<PointF> observeScroll();
   Observable<PointF> observeLongPress();
   Observable<PointF> observeSingleTap();
   Observable<PointF> observeFling();

   Observable<MapMarker> observeMarkerTaps();
   /**
    * Emits a list, so one tap can report several polylines at once.
    */
   Observable<List<MapPolyline>> observePolylineTaps();
}
