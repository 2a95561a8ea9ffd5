package listener;

import mapengine.InitializationCallback;

/**
 * Takes the one callback that is told when a reroute is requested (NavigationHandler registers
 * itself while an activity is attached, and null when it is detached).
 */
public interface MapEventHandler {
    void handleEvent(InitializationCallback callback);
}
