/*
 * Contract for an embedded map. inflateMapView builds the Android View from a Context. The other
 * methods adjust configuration, the day/night scheme with a MapType, centering on a Position,
 * tilt, background, gestures and horizontal offset, and forward resume and pause.
 */
package com.fenlerix.coyote.maps.views;

import android.content.Context;
import android.view.View;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher;
import com.fenlerix.coyote.positioning.Position;

/**
 * Map view.
 */
public interface MapView {

    View inflateMapView(Context context);

    void updateMapTransformCenter();

    void applyMapConfigurationToMap();
    void changeMapScheme(boolean nightMode, MapConfigurationService.MapType mapUpdateMode);

    void setX(float x);
    void setBackgroundColor(int color);
    void setMapGesture(MapGestureDispatcher gestureDispatcher);
    void setCenter(Position position, boolean useAnimation);
    void setMapTilt(float tilt);
    void setTiltEnabled(boolean enabled);

    void onResume();
    void onPause();
}
