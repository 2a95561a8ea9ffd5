package app.navigation.events;

/**
 * Told when the navigation stops.
 */
public interface NavigationStopSink {
    void notifyStop();
}
