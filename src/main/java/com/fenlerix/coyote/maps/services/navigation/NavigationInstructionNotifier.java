package com.fenlerix.coyote.maps.services.navigation;

import com.fenlerix.utils.commons.Distance;

/**
 * The maneuver is passed as a raw type, so its native type is not checked here. Consumers read the
 * boolean flag to decide whether to show the instruction graph.
 */
public interface NavigationInstructionNotifier {

    /**
     * Notify a navigation instruction.
     * @param currentStep is the navigation instruction.
     * @param remainingDistance is the remaining distance to reach the next instruction.
     * @param isGarminGnsRecognized is provided as a flag to allow the consumer to display or not the instruction graph
     */
    void notifyNavigationInstruction(Maneuver currentStep, Distance remainingDistance, boolean isGarminGnsRecognized);
}
