/*
 * Tracks when itinerary computing may start by listening to a CoyoteIxnoRioListener and passing
 * its readiness on to its own listeners. Readiness and position queries are read live from that
 * listener, with no stored state.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.android.n3.service.CoyoteIxnoRioListener;

import java.util.ArrayList;
import java.util.List;

public class ItineraryComputerInitializationController implements CoyoteIxnoRioListener.Listener {

    private CoyoteIxnoRioListener ixnoRioListener;

    /**
     * A plain list, so the same listener can be added twice and would then get onReady twice,
     * while each removal drops one occurrence.
     */
    private List<ItineraryComputerInitializationController$Listener> listeners = new ArrayList<>();

    public ItineraryComputerInitializationController(final CoyoteIxnoRioListener ixnoRioListener) {
        this.ixnoRioListener = ixnoRioListener;
        this.ixnoRioListener.addListener(this); // always listen for changes
    }

    public final String getState() {
        return this.ixnoRioListener.getState().toString();
    }

    public final void addListener(ItineraryComputerInitializationController$Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ItineraryComputerInitializationController$Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onIxnoRio(CoyoteIxnoRioListener.Feature feature) {

        // Only a START_ITINERARY event that arrives while the itinerary is ready notifies
        // listeners. Other features and not-ready events are ignored, so listeners are never told
        // that readiness was lost.
        if (feature == CoyoteIxnoRioListener.Feature.START_ITINERARY) {
            // check if itinerary can be started
            if (ixnoRioListener.isItineraryReady()) {
                // notify listeners
                for (ItineraryComputerInitializationController$Listener listener : listeners) {
                    listener.onReady();
                }
            }
        }
    }

    public final boolean isReady() {
        return ixnoRioListener.isItineraryReady();
    }

    public final boolean isPositionAvailable() { return ixnoRioListener.isPositionAvailable(); }

}
