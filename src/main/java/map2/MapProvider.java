package map2;

import android.content.Context;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

import io.reactivex.m_2;

/**
 * Sets up a map of a given type and exposes its features as an m_2 stream.
 */
public interface MapProvider {
    void initialize(Context context, MapConfigurationService.MapType mapType);

    m_2<MapFeature> getFeatures();

    void switchMapType(MapConfigurationService.MapType mapType);

    MapFeature getFeature(MapConfigurationService.MapType mapType);
}
