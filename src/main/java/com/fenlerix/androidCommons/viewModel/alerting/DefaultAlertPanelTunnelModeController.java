/*
 * Derives tunnel mode from a location service. The constructor registers this object as a location
 * listener. Each stationary report sets the flag to that value and notifies every registered
 * listener, whether or not the value changed. Availability, speed and position reports are
 * ignored. dispose unregisters from the location service and drops all listeners.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.utils.commons.Speed;

import java.util.ArrayList;
import java.util.List;

public class DefaultAlertPanelTunnelModeController implements AlertPanelTunnelModeController, LocationService.LocationServiceListener {
    private LocationService locationService;
    private boolean tunnelModeActive;
    private List<AlertPanelTunnelModeController.Listener> listeners = new ArrayList<>();

    public DefaultAlertPanelTunnelModeController(LocationService locationService) {
        this.locationService = locationService;
        locationService.addListener(this);
    }

    @Override
    public boolean isTunnelModeActive() {
        return this.tunnelModeActive;
    }

    @Override
    public void onAvailabilityChanged(boolean available) {

    }

    @Override
    public void onSpeedChanged(Speed speed) {

    }

    @Override
    public void onStationaryChanged(boolean isStationary) {
        // Tunnel mode mirrors the stationary flag exactly; listeners read the new value through
        // isTunnelModeActive.
        tunnelModeActive = isStationary;

        for(Listener listener : listeners) {
            listener.onTunnelModeChanged();
        }

    }

    @Override
    public void onPositionChanged(Position position) {

    }


    @Override
    public void dispose() {
        locationService.removeListener(this);
        // Clearing here means later stationary reports would reach no listener even if delivered.
        listeners.clear();
    }

    @Override
    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
