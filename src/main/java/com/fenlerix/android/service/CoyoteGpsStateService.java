package com.fenlerix.android.service;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.ValriLinFuture;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.library.common.listener.location.LocationListener;
import com.fenlerix.library.common.model.location.LocationModel;
import com.fenlerix.utils.collections.ListenerList;

/**
 * Gps state service implementation fed by the location listener of the Coyote service.
 * The listener is registered once the Coyote service is available.
 */
public class CoyoteGpsStateService implements GpsStateService {

    /**
     * lastFix starts at 0, so a first report of 2 or 3 does not give FIX. The state stays UNKNOWN
     * until a 6 or 9 has been seen.
     */
    private int lastFix;
    private GpsState gpsState;
    private GpsLocationListener locationListener = new GpsLocationListener();
    private ListenerList<GpsStateServiceListener> listeners = new ListenerList<>();
    private boolean tunnelActive = false;

    /**
     * The state starts as UNKNOWN. The location listener is only registered once the Coyote
     * service becomes available.
     */
    public CoyoteGpsStateService(ValriLinFuture valriLinFuture) {
        gpsState = GpsState.UNKNOWN;
        valriLinFuture.whenServiceAvailable(valriLin -> registerLocationListener(this, valriLin));
    }

    /**
     * Called with the Coyote service once it is available.
     * @param noBindingValriLin
     */
    public static void registerLocationListener(CoyoteGpsStateService statusService, ValriLin noBindingValriLin) {
        noBindingValriLin.addLocationListener(statusService.locationListener);
    }

    /**
     *
     * @param state new state to broadcast to listeners
     */
    static void setGpsState(CoyoteGpsStateService statusService, GpsState state) {
        statusService.gpsState = state;
        // setGpsState does not compare with the previous state, so listeners are notified even
        // when the value is unchanged.
        for (GpsStateServiceListener stateServiceListener: statusService.listeners) {
            stateServiceListener.onGpsStateChanged(statusService.gpsState);
        }
    }

    @Override
    public void addListener(GpsStateServiceListener listener) {
        listeners.add(listener);
    }

    @Override
    public GpsState getGpsState() {
        return gpsState;
    }

    @Override
    public boolean isTunnelActive() {
        return tunnelActive;
    }

    /**
     * GPS location listener used to keep state of GPS fix.
     * Whenever the fix state changes, the state is fired to all listeners.
     */
    private class GpsLocationListener implements LocationListener {
        /**
         * FIX is sent only on a move from 6 or 9 to 2 or 3. LOST is sent only when the fix changes
         * to 6 or 9. For example, fixes 3, 6, 6, 2 send LOST once and then FIX, and other values
         * change nothing.
         */
        @Override
        public void onLocationChanged(LocationModel locationModel) {
            // fix values 6 and 9 are treated as lost, 2 and 3 after those as regained
            if ((lastFix == 6 || lastFix == 9) && (locationModel.getFix() == 2 || locationModel.getFix() == 3)) {
                setGpsState(CoyoteGpsStateService.this, GpsState.FIX);
            } else if (lastFix != locationModel.getFix() && (locationModel.getFix() == 6 || locationModel.getFix() == 9)) {
                setGpsState(CoyoteGpsStateService.this, GpsState.LOST);
            }
            // This is updated after the checks so they always compare against the previous report.
            lastFix = locationModel.getFix();
        }

        @Override
        public void onGPSLost() {
            // The direct lost and fix callbacks broadcast without touching lastFix.
            setGpsState(CoyoteGpsStateService.this, GpsState.LOST);
        }

        @Override
        public void onGPSFix() {
            setGpsState(CoyoteGpsStateService.this, GpsState.FIX);
        }

        @Override
        public void onTunnelActivation(boolean active) {
            // The tunnel flag is independent of the GPS state and is broadcast on every call, even
            // when unchanged.
            tunnelActive = active;
            for (GpsStateServiceListener stateServiceListener: listeners) {
                stateServiceListener.onTunnelActivationChanged(tunnelActive);
            }
        }
    }
}
