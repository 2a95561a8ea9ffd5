/*
 * Holds the current map type and maps it to a map configuration taken from the config provider.
 * Map type listeners are notified when added, when the type changes and on reset. getConfiguration
 * picks and caches the configuration that getCenterOffset later reads, unless an explicit anchor
 * set with setCenterOffset overrides it. A single configuration listener is kept and, on
 * initialize, is asked to remove its route marker.
 */
package app.mapconfig;

import android.graphics.PointF;

import app.map.type.MapTypeSource;
import app.route2.RouteOverlayPresenter;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

import config.ConfigProvider;

import java.util.ArrayList;

/**
 * Provide map configuration by map type.
 */
public final class MapConfigurationProvider implements MapConfigurationService, MapTypeSource {

    private final ConfigProvider configProvider;
    private MapType mapType = MapType.NAV;
    /**
     * Kept free of duplicates by addListener, so each listener gets one callback per notification.
     */
    private ArrayList<MapTypeListener> listeners = new ArrayList<>();
    private PointF anchor; //anchor on map center if we want to displace it
    private MapConfiguration mapConfig;
    /**
     * Only one configuration listener is held; a later registration replaces the earlier one.
     */
    private MapConfigurationListener navigationHandler;

    public MapConfigurationProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public void reset() {
        for (MapTypeListener listener : listeners) {
            listener.onMapTypeChanged(this.mapType);
        }
    }

    @Override
    public void addListener(MapTypeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // A new listener is told the current type at once, so it need not query it separately.
            listener.onMapTypeChanged(this.mapType);
        }
    }

    @Override
    public void removeListener(MapTypeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMapType(MapType _type) {
        // Setting the same type again notifies no one.
        if (mapType != _type) {
            this.mapType = _type;
            for (MapTypeListener listener : listeners) {
                listener.onMapTypeChanged(_type);
            }
        }
    }

    @Override
    public MapType getMapType() {
        return mapType;
    }

    @Override
    public MapConfiguration getConfiguration() {
        // The result is kept in mapConfig, which getCenterOffset reads. NAV and any unlisted type
        // use the map settings configuration.
        switch (mapType) {
            case EXTERNAL:
                mapConfig =  configProvider.getRemoteConfiguration();break;
            case FAVORITE:
                mapConfig =  configProvider.getSdkConfiguration();break;
            case ROUTE_CHOICE:
                mapConfig =  configProvider.getLocalConfiguration();break;
            case COMPASS:
                mapConfig =  configProvider.getDefaultConfiguration();break;
            default:
                mapConfig = configProvider.getMapSettingsConfiguration();break;
        }
        return mapConfig;
    }

    @Override
    public void initialize() {
        if (navigationHandler != null) {
                        ((RouteOverlayPresenter)navigationHandler).removeRouteMarker();

        }
    }

    @Override
    public boolean isActive() {
        // Only the NAV type counts as active.
        return mapType == MapType.NAV;
    }

    @Override
    public void release() {
        // Clears the explicit anchor, so the center offset falls back to the cached
        // configuration's value.
        anchor = null;
    }


    @Override
    public void addListener(MapConfigurationListener _initializationListener) {
        navigationHandler = _initializationListener;
    }

    @Override
    public PointF getCenterOffset() {
        // Without an anchor this reads mapConfig, so getConfiguration must have been called at
        // least once or mapConfig is still null.
        return anchor != null?anchor:mapConfig.getCenterOffset(mapConfig.getMapMode());
    }

    @Override
    public void setCenterOffset(PointF _center) {
        this.anchor = _center;
    }

}
