/*
 * Bridges HERE map gesture callbacks to RxJava streams. Most callbacks push a Unit onto
 * gestureSubject. Double taps, two-finger taps, taps, long presses, pan starts and multi-finger
 * starts also push the touch point or a Unit onto a dedicated PublishSubject, which an observe
 * method exposes. The marker and polyline streams are not fed by gestures; they are filled only
 * through emitMarker and emitPolylines. The MapConfigurationService is read on every tap to decide
 * whether the tap is swallowed. Because the streams are PublishSubjects, a subscriber sees only
 * events emitted after it subscribes.
 */
package com.fenlerix.coyote.maps.here.services.gesture;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.here.android.mpa.mapping.MapGesture;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;

public class HereMapGestureListenerDispatcher extends MapGesture.OnGestureListener.OnGestureListenerAdapter implements MapGestureDispatcher {

    /**
     * Each subject is created with the dispatcher and returned as an Observable by one observe
     * method. Emissions happen synchronously on the thread that invokes the callback.
     */
    private PublishSubject<PointF> twoFingerTapSubject = PublishSubject.create();
    private PublishSubject<PointF> doubleTapSubject = PublishSubject.create();
    private PublishSubject<PointF> tapSubject = PublishSubject.create();
    private PublishSubject<PointF> longPressSubject = PublishSubject.create();
    private PublishSubject<MapMarker> markerSubject = PublishSubject.create();
    private PublishSubject<List<MapPolyline>> polylinesSubject = PublishSubject.create();

    /**
     * Receives a Unit from every callback that emits anything, so it marks any map interaction
     * whatever its type.
     */
    private PublishSubject<Unit> gestureSubject = PublishSubject.create();
    /**
     * Fed only when a pan or a multi-finger manipulation starts; the matching end callbacks emit
     * nothing.
     */
    private PublishSubject<Unit> manipulationSubject = PublishSubject.create();
    /**
     * Consulted only by onTapEvent, on each tap, so a change to the lock takes effect from the
     * next tap.
     */
    private final MapConfigurationService configurationService;

    public HereMapGestureListenerDispatcher(MapConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    @Override
    public Observable<PointF> observeFling() {
        return twoFingerTapSubject;
    }

    @Override
    public Observable<PointF> observeLongPress() {
        return longPressSubject;
    }

    @Override
    public Observable<PointF> observeSingleTap() {
        return doubleTapSubject;
    }

    @Override
    public Observable<Unit> observeMapMoveStart() {
        return manipulationSubject;
    }

    @Override
    public Observable<Unit> observeMapMoveEnd() {
        return gestureSubject;
    }

    @Override
    public Observable<PointF> observeScroll() {
        return tapSubject;
    }

    @Override
    public Observable<MapMarker> observeMarkerTaps() {
        return markerSubject;
    }

    @Override
    public Observable<List<MapPolyline>> observePolylineTaps() {
        return polylinesSubject;
    }

    @Override
    public boolean onDoubleTapEvent(PointF pointF) {
        gestureSubject.onNext(Unit.INSTANCE);
        doubleTapSubject.onNext(pointF);
        // Returning false does not consume the event, so the HERE map keeps its own handling of
        // it.
        return false;
    }

    @Override
    public void onLongPressRelease() {
    }

    @Override
    public boolean onLongPressEvent(PointF pointF) {
        gestureSubject.onNext(Unit.INSTANCE);
        longPressSubject.onNext(pointF);
        return false;
    }

    @Override
    public void onMultiFingerManipulationEnd() {

    }

    @Override
    public void onMultiFingerManipulationStart() {
        // Both the generic stream and the manipulation stream fire, in that order, so
        // gestureSubject subscribers are notified first.
        gestureSubject.onNext(Unit.INSTANCE);
        manipulationSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public void onPanEnd() {

    }

    @Override
    public void onPanStart() {
        gestureSubject.onNext(Unit.INSTANCE);
        manipulationSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public boolean onPinchZoomEvent(float scaleFactor, PointF pointF) {
        gestureSubject.onNext(Unit.INSTANCE);
        // Pinch zoom only signals a generic gesture; neither the scale factor nor the point is
        // forwarded.
        return false;
    }

    @Override
    public void onPinchLocked() {

    }

    @Override
    public boolean onRotateEvent(float rotateDiff) {
        gestureSubject.onNext(Unit.INSTANCE);
        return false;
    }

    @Override
    public void onRotateLocked() {

    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        // Taps are consumed without being dispatched while the configuration locks the map
        if(configurationService.getConfiguration().isMapLocked()) {
            return true;
        }
        gestureSubject.onNext(Unit.INSTANCE);
        tapSubject.onNext(pointF);
        return false;
    }

    @Override
    public boolean onTiltEvent(float v) {
        gestureSubject.onNext(Unit.INSTANCE);
        return false;
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF pointF) {
        gestureSubject.onNext(Unit.INSTANCE);
        twoFingerTapSubject.onNext(pointF);
        return false;
    }

    /**
     * Public entry point that the gesture callbacks never call. It pushes a tapped marker to the
     * current subscribers of observeMarkerTaps.
     */
    public void emitMarker(MapMarker mapMarker) {
        markerSubject.onNext(mapMarker);
    }

    /**
     * Passes the given list by reference to the observePolylineTaps subscribers, so later changes
     * to that list are visible to them.
     */
    public void emitPolylines(List<MapPolyline> markers) {
        polylinesSubject.onNext(markers);
    }
}
