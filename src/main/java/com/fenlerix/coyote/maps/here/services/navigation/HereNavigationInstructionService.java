/*
 * Fans out maneuver-and-distance updates from a producer calling notifyNavigationInstruction to
 * every registered listener. It caches the latest pair so a listener added later receives it at
 * once, with firstAppearance false.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.maps.services.listeners.NavigationInstructionListener;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionNotifier;
import com.fenlerix.utils.commons.Distance;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of a instruction service for HERE engine.
 */
public class HereNavigationInstructionService implements NavigationInstructionDispatcher, NavigationInstructionNotifier {
    private static Logger logger = LoggerFactory.getLogger(HereNavigationInstructionService.class);


    /**
     * Kept in registration order; addListener rejects entries already present by equals, so a
     * listener is called once per update.
     */
    private List<NavigationInstructionListener> listeners = new ArrayList<>();
    /**
     * Null until the first notification, which keeps addListener from replaying anything before
     * then.
     */
    private Maneuver currentManeuver;
    private Distance currentDistance = Distance.UNKNOWN;


    @Override
    public void notifyNavigationInstruction(Maneuver maneuver, Distance distance, boolean firstAppearance) {
        // cache it
        this.currentManeuver = maneuver;
        // The cache is updated even when no listener is registered, so the next listener to attach
        // still gets the latest instruction.
        this.currentDistance = distance;

        for (NavigationInstructionListener listener : listeners) {
            listener.onNavigationInstruction(maneuver, distance, firstAppearance);
        }

    }

    @Override
    public void addListener(NavigationInstructionListener listener) {
        // A repeated add is logged and ignored, so it triggers neither a second registration nor a
        // replay.
        if (listeners.contains(listener)) {
            logger.debug("Listener already added : " + listener);
            return;
        }
        listeners.add(listener);
        // When listener attached, we send him the last known maneuver information
        if (currentManeuver != null && currentDistance != null) {
            // Replayed with firstAppearance false because the instruction was already announced.
            listener.onNavigationInstruction(currentManeuver, currentDistance, false);
        }
    }

    @Override
    public void removeListener(NavigationInstructionListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }
}
