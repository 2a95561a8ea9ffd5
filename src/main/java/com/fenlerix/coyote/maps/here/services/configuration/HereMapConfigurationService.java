/*
 * Tracks which kind of map is on screen and hands out the matching configuration from a
 * MapConfigurationProvider. Map type listeners are told of each type change, and they also get the
 * current type when they register and on reset. A separate single configuration listener is asked
 * to drop the route marker on initialize. getConfiguration caches its result so that
 * getCenterOffset can read that configuration's center unless an override from setCenterOffset is
 * in place, and release removes that override.
 */
package com.fenlerix.coyote.maps.here.services.configuration;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationProvider;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.maptype.MapTypeDispatcher;

import java.util.ArrayList;
import java.util.List;

public class HereMapConfigurationService implements MapConfigurationService, MapTypeDispatcher {

    private final MapConfigurationProvider configurationProvider;
    /**
     * Map type listeners in registration order; addListener keeps this list free of duplicates.
     */
    private List<MapTypeListener> listeners;
    /**
     * A single slot, not a list: each addListener call with a configuration listener replaces the
     * previous one, and passing null clears it.
     */
    private MapConfigurationListener cleanMapListener;

    private MapType mapType;
    private MapConfiguration currentConfiguration;
    private PointF centerOverride;

    public HereMapConfigurationService(MapConfigurationProvider configurationProvider) {
        mapType = MapType.NAV;
        listeners = new ArrayList<>();
        this.configurationProvider = configurationProvider;
    }

    @Override
    public MapType getMapType() {
        return this.mapType;
    }

    @Override
    public void setMapType(MapType mapType) {
        // Listeners hear only real changes; reset re-sends the current type.
        if (this.mapType != mapType) {
            // The field is updated before any listener is called, so a listener that reads
            // getMapType inside the callback sees the new type.
            this.mapType = mapType;
            for (MapTypeListener listener : listeners) {
                listener.onMapTypeChanged(mapType);
            }
        }
    }

    @Override
    public MapConfiguration getConfiguration() {
        // NAV and any type not listed fall to the CCP configuration. The result is also cached for
        // getCenterOffset.
        switch (mapType) {
            default:
                currentConfiguration = configurationProvider.getCcpConfiguration();
                break;
            case FAVORITE:
                currentConfiguration = configurationProvider.getSearchConfiguration();
                break;
            case ROUTE_CHOICE:
                currentConfiguration = configurationProvider.getRouteConfiguration();
                break;
            case EXTERNAL:
                currentConfiguration = configurationProvider.getDefaultConfiguration();
                break;
            case COMPASS:
                currentConfiguration = configurationProvider.getCurrentConfiguration();
        }
        return currentConfiguration;
    }

    @Override
    public void removeListener(MapTypeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(MapTypeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // A newly added listener gets the current type at once instead of waiting for the next
            // change; a listener that is already present gets no call.
            listener.onMapTypeChanged(mapType);
        }
    }

    @Override
    public boolean isActive() {
        // Only NAV counts as active; every other type, COMPASS included, returns false.
        return this.mapType == MapType.NAV;
    }

    @Override
    public void reset() {
        for (MapTypeListener listener : listeners) {
            listener.onMapTypeChanged(mapType);
        }
    }

    @Override
    public void initialize() {
        MapConfigurationListener listener = cleanMapListener;
        if (listener != null) {
            listener.removeRouteMarker();
        }
    }

    @Override
    public void addListener(MapConfigurationListener cleanMapListener) {
        this.cleanMapListener = cleanMapListener;
    }

    @Override
    public void setCenterOffset(PointF center) {
        this.centerOverride = center;
    }

    @Override
    public PointF getCenterOffset() {
        // The override wins. Otherwise this reads the configuration cached by the last
        // getConfiguration call, so that call must come first.
        return centerOverride != null ? centerOverride :
                currentConfiguration.getCenterOffset(currentConfiguration.getMapMode());
    }

    @Override
    public void release() {
        // Clearing the override makes getCenterOffset fall back to the cached configuration's own
        // center.
        this.centerOverride = null;
    }
}
