/*
 * Turns engine location callbacks into a GPS state and a tunnel flag that listeners can read or
 * subscribe to. The constructor hands the inner location listener to each engine the binding
 * provider reports. That listener updates the shared fields and notifies every GpsStateListener.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.configuration.ServiceBindingProvider;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.library.common.listener.location.LocationListener;
import com.fenlerix.library.common.model.location.LocationModel;
import com.fenlerix.utils.collections.ListenerList;

public final class GpsStateServiceImpl implements GpsStateService {

    private GpsLocationListener locationListener = new GpsLocationListener();

    /**
     * Fix code of the previous location update, 0 before the first one.
     */
    private int lastFix;
    private GpsState gpsState = GpsState.UNKNOWN;
    private boolean tunnelActive = false;

    private ListenerList<GpsStateListener> gpsStateListeners = new ListenerList<>();

    public GpsStateServiceImpl(ServiceBindingProvider serviceRegistry) {
        serviceRegistry.addServiceListener(valriLin -> valriLin.setLocationListener(locationListener));
    }

    @Override
    public void addGpsStateListener(GpsStateListener listener) {
        gpsStateListeners.add(listener);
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
     * Stores and broadcasts the state even when it equals the current one, so listeners may see
     * repeats.
     */
    private void dispatchGpsState(GpsState gpsState) {
        this.gpsState = gpsState;
        //Dispatch GPS state
        for(GpsStateListener listener : gpsStateListeners) {
            listener.onGpsStateChanged(this.gpsState);
        }
    }

    private final class GpsLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(LocationModel locationModel) {
            // Only a change of fix code dispatches. Example: 9 then 3 gives FIX, 3 then 6 gives
            // LOST, and 6 then 9 also gives LOST because the code changed; 6 then 6 or 2 then 3
            // gives nothing.
            if ((lastFix == 6 || lastFix == 9)
                    && (locationModel.getFix() == 2 || locationModel.getFix() == 3)) {
                dispatchGpsState(GpsState.FIX);
            } else if (lastFix != locationModel.getFix()
                    && (locationModel.getFix() == 6 || locationModel.getFix() == 9)) {
                dispatchGpsState(GpsState.LOST);
            }
            lastFix = locationModel.getFix();
        }

        @Override
        public void onGPSFix() {
            dispatchGpsState(GpsState.FIX);
        }

        @Override
        public void onGPSLost() {
            dispatchGpsState(GpsState.LOST);
        }

        @Override
        public void onTunnelActivation(boolean isTunnelActive) {
            // Every call notifies listeners, whether the flag changed or not.
            tunnelActive = isTunnelActive;
            for (GpsStateListener listener : gpsStateListeners) {
                listener.onEnabledChanged(tunnelActive);
            }
        }
    }
}
