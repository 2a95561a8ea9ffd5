/*
 * Contract for layer controllers that first receive the created map, then set its map type for day
 * or night and switch traffic and landmark layers on or off.
 */
package app.map.listener2;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.here.android.mpa.mapping.Map;

/**
 * Common interface for map layer controller
 */
public interface MapLayerController2 {

    void onMapCreated(Map map);

    void applyMapType(Map map,
                      boolean isNightMode,
                      MapConfigurationService.MapType mapType);

    void setTrafficVisible(Map map,
                           boolean trafficLayerVisible);

    void setLandmarksVisible(Map map,
                             boolean buildingsLayerVisible);
}
