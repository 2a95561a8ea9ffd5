/*
 * Exposes the compass zoom as a Zoomable limited to levels 12 to 18, and turns model change events
 * into data-binding notifications. Speed callbacks drive an automatic zoom: the current km/h is
 * snapped to a bracket, and when the bracket changes, that bracket's zoom level is pushed to every
 * zoom listener. The first manual zoomIn or zoomOut that gets through switches the automatic zoom
 * off for the life of this object.
 */
package com.fenlerix.android.view.main.page.expert.component;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.frontend.BR;
import com.fenlerix.coyote.commons.Zoom;
import com.fenlerix.coyote.model.zoom.Zoomable;
import com.fenlerix.coyote.model.zoom.Zoomable.ZoomableListener;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.Iterator;

public class MapCompassViewModel extends BaseObservable implements MapCompassModel$MapCompassListener, Zoomable {
    private final String tag = MapCompassViewModel.class.getSimpleName();

    private MapCompassModel model;

    /**
     * The current level. adjustZoom keeps it within 12 to 18, and the bracket table only yields
     * values from 15 to 18.
     */
    private int zoomLevel;

    private UniqueSafelyIterableArrayList<Zoomable.ZoomableListener> zoomListeners;

    private Zoom zoom;

    /**
     * Once set to false it is never set back, so speed stops changing the zoom.
     */
    private boolean autoZoomEnabled = true;

    /**
     * The last speed bracket applied. It starts from the speed known at construction.
     */
    private int threshold;

    private long lastZoomChangeTime;

    public MapCompassViewModel(MapCompassModel model, int level) {
        this.zoomLevel = level;
        this.zoom = new Zoom(12, 18, this.zoomLevel);
        this.zoomListeners = new UniqueSafelyIterableArrayList<>();
        this.model = model;
        // Computed before registering, because registration at once calls onSpeedChanged, which
        // compares against this value and so makes no change.
        this.threshold = MapCompassThresholdHelper.snapToSpeedBracket(this.getSpeedLimit());
        this.model.registerListener(this);
    }

    public final void stop() {
        this.model.stop();
    }

    @Bindable
    private int getSpeedLimit() {
        // Returns the current speed in km/h, or -1 before any speed has arrived.
        return this.model.getSpeed() != null?this.model.getSpeed().getKmh():-1;
    }

    @Bindable
    public final int getZoomLevel() {
        return this.zoomLevel;
    }

    @Override
    public final void onSpeedChanged() {
        if(this.autoZoomEnabled) {
            // For example, rising from 45 to 55 km/h moves the bracket from 50 to 80 and the zoom
            // from 16 to 15. Going from 45 to 48 stays in bracket 50 and changes nothing.
            int newThreshold = MapCompassThresholdHelper.snapToSpeedBracket(this.getSpeedLimit());
            if(this.threshold != newThreshold) {
                this.threshold = newThreshold;
                this.zoomLevel = MapCompassThresholdHelper.zoomForBracket(this.threshold);
                this.applyZoom();
            }
        }
    }

    @Override
    public final void onSpeedLimitChanged() {
        this.notifyPropertyChanged(BR.speedLimit);
    }

    @Override
    public final void onPositionAvailabilityChanged() {
        this.notifyPropertyChanged(BR.positionAvailable);
    }

    @Override
    public final void onGpsAvailabilityChanged() {
        this.notifyPropertyChanged(BR.gpsAvailable);
    }

    // A manual zoom turns off the speed-based zoom; changes closer than 500 ms apart are ignored.
    private void adjustZoom(int delta) {
        if(System.currentTimeMillis() - this.lastZoomChangeTime > 500L) {
            this.autoZoomEnabled = false;
            // Clamped to 12 to 18. At 18, another zoomIn keeps 18 but still notifies listeners,
            // plays the click and restarts the 500 ms window.
            this.zoomLevel = Math.max(12, Math.min(18, this.zoomLevel + delta));
            this.applyZoom();
            CoyoteSoundController.playClickSound();
            this.lastZoomChangeTime = System.currentTimeMillis();
        }
    }

    private void applyZoom() {
        // A fresh Zoom is built each time; listeners are told before the bound zoomLevel property
        // is.
        this.zoom = new Zoom(12, 18, this.zoomLevel);
        Iterator<Zoomable.ZoomableListener> iterator = this.zoomListeners.iterator();

        while(iterator.hasNext()) {
            Zoomable.ZoomableListener listener = iterator.next();
            listener.onZoomChanged(this.zoom);
        }

        this.notifyPropertyChanged(BR.zoomLevel);
    }

    @Override
    public final void zoomIn() {
        this.adjustZoom(1);
    }

    @Override
    public final void zoomOut() {
        this.adjustZoom(-1);
    }

    @Override
    public final void addZoomListener(Zoomable.ZoomableListener listener) {
        this.zoomListeners.add(listener);
        // A new listener receives the current zoom at once.
        listener.onZoomChanged(this.zoom);
    }

    @Override
    public final void removeZoomListener(Zoomable.ZoomableListener listener) {
        this.zoomListeners.remove(listener);
    }
}
