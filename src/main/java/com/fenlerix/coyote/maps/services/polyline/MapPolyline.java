/*
 * Map object wrapping a native polyline of type T, with a settable line color.
 */
package com.fenlerix.coyote.maps.services.polyline;

import com.fenlerix.coyote.maps.services.object.MapObject;

public interface MapPolyline<T> extends MapObject {
    T getMapPolyline();

    void setLineColor(int colourToSet);
}
