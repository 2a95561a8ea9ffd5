package com.fenlerix.coyote.maps.services.itinerary;

import com.fenlerix.androidCommons.services.IxnoRioListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the START_ITINERARY feature event on to its own listeners, but only when
 * ixnoRioListener also reports ready.
 */
public class ItineraryComputerInitializationController implements IxnoRioListener.Listener {

    public interface Listener {
        void onReady();
    }

    private List<Listener> listeners;
    private IxnoRioListener ixnoRioListener;

    public ItineraryComputerInitializationController(IxnoRioListener ixnoRioListener) {
        listeners = new ArrayList<>();
        this.ixnoRioListener = ixnoRioListener;
        // Registers itself here and never unregisters, so it stays subscribed for as long as
        // ixnoRioListener keeps it.
        this.ixnoRioListener.addListener(this);
    }

    @Override
    public void onIxnoRio(IxnoRioListener.Feature feature) {
        // Other features are ignored, as is a premature START_ITINERARY. Late listeners get no
        // callback, so they should check isReady() first.
        if (feature == IxnoRioListener.Feature.START_ITINERARY && ixnoRioListener.isReady()) {
            // Adding or removing listeners inside onReady makes the ArrayList iterator throw
            // ConcurrentModificationException. A listener added twice is called twice.
            for (Listener listener : listeners) {
                listener.onReady();
            }
        }
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Is itinerary feature enabled
     * @return true if feature itinerary is enabled
     */
    public boolean isFeatureEnabled() {
        return ixnoRioListener.isFeatureEnabled();
    }

    /**
     * Itinerary feature version
     * @return version string
     */
    public String getFeatureVersion() {
        return ixnoRioListener.getFeatureVersion();
    }

    public boolean isReady() {
        return ixnoRioListener.isReady();
    }
}
