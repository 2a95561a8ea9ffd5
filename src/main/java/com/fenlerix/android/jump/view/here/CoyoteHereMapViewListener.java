/*
 * Declares callbacks for a HERE map view: engine initialization failure, view readiness, release,
 * state changes flagged as user-driven, and animation steps.
 */
package com.fenlerix.android.jump.view.here;

import com.here.android.mpa.common.OnEngineInitListener;

public interface CoyoteHereMapViewListener {
    void onEngineInitError(OnEngineInitListener.Error status);
    void onMapViewReady(CoyoteHereMapView coyoteHereMapView);
    void onMapReleased();
    void onMapStateChanged(boolean changedByUser);
    void onAnimationStep(int step);
}
