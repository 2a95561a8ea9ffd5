package com.fenlerix.coyote.maps.services.splitter;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.fenlerix.coyote.maps.views.MapView;

/**
 * Sets the absolute x of the map view, so repeated shifts do not accumulate.
 */
public class MapSplitter {

    private final MapView mapView;

    public MapSplitter(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Translate the map view to the left, adding offset to the default position
     * @param animated Animate the move or not
     * @param offset Base offset; the map is shifted by a quarter of it
     */
    public void shiftLeft(boolean animated, int offset) {
        // Example: offset 400 places the view at x = -100. The animated path moves there linearly
        // over 300 ms.
        if (animated) {
            // This is float division, so an offset of 2 gives -0.5 rather than 0.
            ObjectAnimator transition = ObjectAnimator.ofFloat(mapView,"x", -offset / 4f);
            transition.setDuration(300);
            transition.setInterpolator(new LinearInterpolator());
            transition.start();
        } else {
            mapView.setX( -offset / 4f);
        }
    }

    /**
     * Restore default map view position
     * @param animated Animate the move or not
     */
    public void resetShift(boolean animated) {
        if (animated) {
            ObjectAnimator groupTransition = ObjectAnimator.ofFloat(mapView,"x",0f);
            groupTransition.setDuration(300);
            groupTransition.setInterpolator(new LinearInterpolator());
            groupTransition.start();
        }
        else {
            mapView.setX(0f);
        }
    }
}
