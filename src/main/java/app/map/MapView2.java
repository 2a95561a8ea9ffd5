/*
 * Contract for a map view: inflating its Android View, lifecycle calls, centring, gesture streams,
 * tilt, background colour, horizontal offset, applying map configuration, and switching scheme by
 * day mode and map type.
 */
package app.map;

import android.content.Context;
import android.view.View;

import app.touch.TouchGestureStreams;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.positioning.Position;

public interface MapView2 {
    View inflateMapView(Context context);

    void destroy();

    void setCenter(Position position, boolean focusMode);

    void onResume();

    void onPause();

    void setMapGesture(TouchGestureStreams gestureStreams);

    void applyMapConfigurationToMap();

    void setMapTilt(float tilt);

    void setBackgroundColor(int color);

    void setX(float f);

    void setTiltEnabled(boolean tiltEnabled);

    void changeMapScheme(boolean isDayMode, MapConfigurationService.MapType mapType);

    void updateMapTransformCenter();
}
