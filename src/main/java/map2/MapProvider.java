package map2;

import android.content.Context;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

import io.reactivex.Observable;

/**
 * Sets up a map of a given type and exposes its features as an Observable stream.
 */
public interface MapProvider {
    void initialize(Context context, MapConfigurationService.MapType mapType);

    Observable<MapFeature> getMapUpdates();

    void removeMap(MapConfigurationService.MapType mapType);

    MapFeature getMapFeature(MapConfigurationService.MapType mapType);
}
