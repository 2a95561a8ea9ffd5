package com.fenlerix.android.icoyote.services.location;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.utils.commons.Speed;

/**
 * Waits for a position received while connected, asks for its reverse geocoding and then stops listening
 */
public class CurrentPositionGeoCodeReverser implements LocationService.LocationServiceListener {

    private ConnectivityService connectivityService;
    private final ReverseGeoCodeService geoCodeService;
    private LocationService locationService;
    private final ReverseGeoCodeService.ReverseGeoCodeServiceListener listener;

    /**
     * Private: instances only come from register, which attaches them to the location service.
     */
    private CurrentPositionGeoCodeReverser(ConnectivityService connectivityService, LocationService locationService, ReverseGeoCodeService geoCodeService, final ReverseGeoCodeService.ReverseGeoCodeServiceListener listener) {
        this.connectivityService = connectivityService;
        this.geoCodeService = geoCodeService;
        this.locationService = locationService;
        this.listener = listener;
    }

    /**
     * Is used to register a {@link ReverseGeoCodeService.ReverseGeoCodeServiceListener}
     * @param connectivityService the connectivity service
     * @param locationService the location service
     * @param geoCodeService the service which will search for the position name
     * @param listener the client geo localised callback
     */
    public static void register(ConnectivityService connectivityService, LocationService locationService, ReverseGeoCodeService geoCodeService, final ReverseGeoCodeService.ReverseGeoCodeServiceListener listener) {
        // The new instance is reachable only through the location service's listener list until it
        // removes itself.
        CurrentPositionGeoCodeReverser temporaryListener = new CurrentPositionGeoCodeReverser(connectivityService, locationService, geoCodeService, listener);
        locationService.addListener(temporaryListener);
    }

    @Override
    public void onPositionChanged(Position position) {
        // Positions received while offline are ignored and the listener stays attached, so it
        // keeps waiting for a connected position.
        if (this.connectivityService.isConnected()) {
            this.geoCodeService.reverseGeoCode(position,this.listener);
            // Detaching right after the request limits this object to a single reverse geocoding.
            this.locationService.removeListener(this);
        }
    }

    @Override
    public void onAvailabilityChanged(boolean gpsAvailable) {
        // Do nothing
    }

    @Override
    public void onSpeedChanged(Speed speed) {
        // Do nothing
    }

    @Override
    public void onStationaryChanged(boolean isStationary) {
        // Do nothing
    }
}
