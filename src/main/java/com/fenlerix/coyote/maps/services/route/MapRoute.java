/*
 * Describes a route map object whose underlying route value has type T, with width, color, traffic
 * toggle and destination.
 */
package com.fenlerix.coyote.maps.services.route;

import com.fenlerix.coyote.maps.services.object.MapObject;
import com.fenlerix.coyote.positioning.Position;

public interface MapRoute<T> extends MapObject {
    void setWidth(int width);
    T getRoute();
    void setTrafficEnabled(boolean trafficEnabled);
    Position getDestination();
    void setColor(int color);
}
