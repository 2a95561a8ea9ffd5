/*
 * Rx streams of map touch events: zoom and viewport changes as void signals, fling, scroll and
 * touch-down and touch-up points, tapped popups, and lists of marker layers.
 */
package app.touch;

import android.graphics.PointF;

import app.mappopup.MapPopup;

import io.reactivex.Observable;

import java.util.List;

import map.MapLayer;

import base.VoidResult;

public interface TouchGestureStreams {

    Observable<VoidResult> getZoomChanges();
    Observable<PointF> getFlingPoints();
    Observable<VoidResult> getViewportChanges();
    Observable<PointF> getTouchUpPoints();
    Observable<MapPopup> getTapEvents();
    Observable<PointF> getTouchDownPoints();
    Observable<List<MapLayer>> getMarkerInfos();
    Observable<PointF> getScrollPoints();
}
