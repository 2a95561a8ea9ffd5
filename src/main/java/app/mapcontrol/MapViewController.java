/*
 * Control surface for a map view: enabling, mode, reading the zoom, animated moves and teardown,
 * plus registering IntListener callbacks that receive int values.
 */
package app.mapcontrol;

import com.fenlerix.coyote.maps.services.utils.MapAnimation;

public interface MapViewController {
    void setEnabled(final boolean state);

    void addListener(final IntListener listener);

    void setMode(final int mode);

    int getCurrentZoom();

    void destroy();

    void animateTo(Object position, Object target, MapAnimation animation);

    void removeListener(final IntListener listener);

    interface IntListener {
        void onValueChanged(int value);
    }
}
