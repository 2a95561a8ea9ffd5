/*
 * Callback that receives the map's zoom level when a map transform ends.
 */
package app.map.listener;

public interface MapTransformListener {
    void onMapTransformEnd(double zoomLevel);
}
