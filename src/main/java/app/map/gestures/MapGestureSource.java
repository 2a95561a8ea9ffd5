/*
 * Turns map gesture callbacks into RxJava streams: handlers push onto PublishSubjects, and the
 * getters hand those subjects out as observables. Every non-empty handler also emits on a shared
 * user-gesture subject, except a tap while the map is locked. The popup and marker-list streams
 * are fed only by the publish methods. PublishSubject keeps no history, so subscribers see only
 * events emitted after they subscribe.
 */
package app.map.gestures;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.here.android.mpa.mapping.MapGesture;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import app.mappopup.MapPopup;
import app.touch.TouchGestureStreams;
import map.MapLayer;
import base.VoidResult;

public final class MapGestureSource extends MapGesture.OnGestureListener.OnGestureListenerAdapter implements TouchGestureStreams {
    private PublishSubject<PointF> doubleTapSubject;
    private PublishSubject<PointF> longPressSubject;
    private final MapConfigurationService mapConfigurationService;
    private PublishSubject<List<MapLayer>> markerListSubject;
    private PublishSubject<MapPopup> markerSubject;
    private PublishSubject<VoidResult> panSubject;
    private PublishSubject<PointF> tapSubject;
    private PublishSubject<PointF> twoFingerTapSubject;
    private PublishSubject<VoidResult> userGestureSubject;

    public MapGestureSource(MapConfigurationService mapConfigurationService) {
        this.twoFingerTapSubject = PublishSubject.create();
        this.doubleTapSubject = PublishSubject.create();
        this.tapSubject = PublishSubject.create();
        this.longPressSubject = PublishSubject.create();
        this.markerSubject = PublishSubject.create();
        this.markerListSubject = PublishSubject.create();
        this.userGestureSubject = PublishSubject.create();
        this.panSubject = PublishSubject.create();
        this.mapConfigurationService = mapConfigurationService;
    }

    @Override
    public boolean onDoubleTapEvent(PointF pointF) {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        this.doubleTapSubject.onNext(pointF);
        // Returning false does not mark the gesture as consumed; the other handlers return false
        // the same way.
        return false;
    }

    @Override
    public boolean onLongPressEvent(PointF pointF) {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        this.longPressSubject.onNext(pointF);
        return false;
    }

    /**
     * The release, end and locked callbacks are left empty, so the streams report only the start
     * of a gesture.
     */
    @Override
    public void onLongPressRelease() {
    }

    @Override
    public void onMultiFingerManipulationEnd() {
    }

    @Override
    public void onMultiFingerManipulationStart() {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        // Multi-finger starts and pan starts both feed panSubject, so the viewport stream cannot
        // tell them apart.
        this.panSubject.onNext(VoidResult.INSTANCE);
    }

    @Override
    public void onPanEnd() {
    }

    @Override
    public void onPanStart() {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        this.panSubject.onNext(VoidResult.INSTANCE);
    }

    @Override
    public void onPinchLocked() {
    }

    @Override
    public boolean onPinchZoomEvent(float f, PointF pointF) {
        // Pinch, rotate and tilt have no stream of their own; they appear only on the user-gesture
        // stream.
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        return false;
    }

    @Override
    public boolean onRotateEvent(float f) {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        return false;
    }

    @Override
    public void onRotateLocked() {
    }

    /**
     * With the map locked, nothing is emitted, and unlike the other handlers this one returns true.
     */
    @Override
    public boolean onTapEvent(PointF pointF) {
        // The configuration is read on every tap, so a change to the lock takes effect at the next
        // tap.
        if (this.mapConfigurationService.getConfiguration().isMapLocked()) {
            return true;
        }
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        this.tapSubject.onNext(pointF);
        return false;
    }

    @Override
    public boolean onTiltEvent(float f) {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        return false;
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF pointF) {
        this.userGestureSubject.onNext(VoidResult.INSTANCE);
        this.twoFingerTapSubject.onNext(pointF);
        return false;
    }


    /**
     * Despite the name, this stream carries long-press points.
     */
    @Override
    public Observable<PointF> getTouchDownPoints() {
        return this.longPressSubject;
    }

    /**
     * Carries double-tap points.
     */
    @Override
    public Observable<PointF> getTouchUpPoints() {
        return this.doubleTapSubject;
    }

    /**
     * Emits only the lists passed to publishRouteList.
     */
    @Override
    public Observable<List<MapLayer>> getMarkerInfos() {
        return this.markerListSubject;
    }

    /**
     * Delivers synchronously to current subscribers on the caller's thread.
     */
    public void publishMapPopup(MapPopup mapPopup) {
        this.markerSubject.onNext(mapPopup);
    }

    public void publishRouteList(List<MapLayer> list) {
        this.markerListSubject.onNext(list);
    }

    /**
     * Emits when a pan or a multi-finger manipulation starts.
     */
    @Override
    public Observable<VoidResult> getViewportChanges() {
        return this.panSubject;
    }

    /**
     * Carries single-tap points, and nothing while the map is locked.
     */
    @Override
    public Observable<PointF> getScrollPoints() {
        return this.tapSubject;
    }

    /**
     * Emits once per handled user gesture of any kind, not only zoom gestures.
     */
    @Override
    public Observable<VoidResult> getZoomChanges() {
        return this.userGestureSubject;
    }

    /**
     * Carries two-finger-tap points.
     */
    @Override
    public Observable<PointF> getFlingPoints() {
        return this.twoFingerTapSubject;
    }

    /**
     * Emits only what publishMapPopup pushes.
     */
    @Override
    public Observable<MapPopup> getTapEvents() {
        return this.markerSubject;
    }
}
