package com.fenlerix.coyote.maps.services.listeners;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.fenlerix.utils.commons.Distance;

/**
 * Receives each maneuver with the distance to it. The announcement flag says whether this
 * instruction may be announced.
 */
public interface NavigationInstructionListener {
    /**
     * Call on a new navigation instruction given by the map navigation component
     * @param maneuver the next maneuver
     * @param distanceToNextManeuverInMeters distance to next user maneuver
     * @param announcement true if instruction can be announced
     */
    void onNavigationInstruction(Maneuver maneuver, Distance distanceToNextManeuverInMeters,
                                 boolean announcement);
}
