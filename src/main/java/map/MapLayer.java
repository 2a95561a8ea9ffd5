package map;

import app.overlay.MapOverlay;

/**
 * Map overlay holding a polyline.
 */
public interface MapLayer<T> extends MapOverlay {
    /**
     * Set the line color of the layer.
     *
     * @param color line color.
     */
    void setLineColor(int color);

    /**
     * Return the map polyline of the layer.
     *
     * @return map polyline of the layer.
     */
    T getMapPolyline();
}
