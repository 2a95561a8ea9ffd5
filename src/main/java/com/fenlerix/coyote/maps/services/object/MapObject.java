package com.fenlerix.coyote.maps.services.object;

import com.fenlerix.coyote.maps.services.utils.MapOverlayType;

public interface MapObject {
    /**
     * The overlay type and the z-index are set separately. The z-index only orders this object
     * against other MapObjects.
     */
    void setOverlayType(MapOverlayType mapOverlayType);

    /**
     * Set an index value for the MapObject.
     * MapObject with higher zIndex will be displayed on top of MapObject with lower zIndex
     * @param zIndex Int representing the zIndex value
     */
    void setZIndex(int zIndex);

    /**
     * The id can be read and written, and this interface does not check that it is unique.
     */
    int getId();
    void setId(int id);

    void setVisible(boolean visible);
}
