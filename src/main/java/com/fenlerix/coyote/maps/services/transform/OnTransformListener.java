/*
 * Callback that receives the zoom level once a map transform ends.
 */
package com.fenlerix.coyote.maps.services.transform;

public interface OnTransformListener {

    void onMapTransformEnd(double zoomLevel);
}
