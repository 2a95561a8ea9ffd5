package app.navigation.events;

import maplisteners.TrafficUpdateListener;

/**
 * Hands the route's traffic updates to one listener; null stops them.
 */
public interface TrafficUpdateSource {
    void notifyChanged(TrafficUpdateListener listener);
}
