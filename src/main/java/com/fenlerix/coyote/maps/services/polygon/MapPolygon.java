package com.fenlerix.coyote.maps.services.polygon;

import com.fenlerix.coyote.maps.services.object.MapObject;

/**
 * T is the native polygon type, although no method here exposes it.
 */
public interface MapPolygon<T> extends MapObject {
    /*
     * T depending on the tech
    */
}
