/*
 * Gives empty implementations of both map lifecycle callbacks, so a subclass overrides only the
 * one it needs.
 */
package com.fenlerix.coyote.maps.here.services.maplifecycle;

import com.fenlerix.coyote.maps.views.MapViewController;

public class MapLifecycleListenerAdapter implements MapViewController.MapLifecycleListener {
    @Override
    public void onMapResumed() {
    }

    @Override
    public void onMapPaused() {
    }
}
