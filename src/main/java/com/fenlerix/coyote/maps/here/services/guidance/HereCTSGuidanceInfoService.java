package com.fenlerix.coyote.maps.here.services.guidance;

import com.fenlerix.androidCommons.model.cts.CTSGuidanceInfoService;
import com.fenlerix.androidCommons.model.cts.CTSManeuver;
import com.fenlerix.androidCommons.model.cts.CTSVocableGuidanceInstruction;
import com.fenlerix.androidCommons.model.cts.VocableGuidanceInstruction;
import com.fenlerix.coyote.maps.services.listeners.NavigationInstructionListener;
import com.fenlerix.coyote.maps.services.listeners.RouteListener;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.utils.commons.Distance;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the route's maneuvers as instructions and trims the ones before the current instruction as
 * guidance advances.
 */
public class HereCTSGuidanceInfoService implements CTSGuidanceInfoService, NavigationInstructionListener, RouteListener {

    // Current states
    private VocableGuidanceInstruction currentInstruction;

    // List des instructions
    private List<VocableGuidanceInstruction> instructions;

    /**
     * Drops leading instructions so the current one becomes first, e.g. current at index 3 removes
     * three head items. Does nothing when there is no current instruction or it is not in the
     * list, which is matched by equals. Expects instructions to be set once a current instruction
     * exists.
     */
    private void removePassedInstructions() {
        if (this.currentInstruction == null) {
            return;
        }

        // Get current instruction indexGuidanceInstructionsList
        int indexGuidanceInstructionsList = instructions.indexOf(this.currentInstruction);

        // Current instruction is not in the list
        if (indexGuidanceInstructionsList == -1) {
            return;
        }

        // Remove first element until the current instruction is the 1st
        for (int i = 0; i < indexGuidanceInstructionsList; i++) {
            // The count is fixed before removing, so index 0 is removed exactly that many times.
            instructions.remove(0);
        }
    }

    // Event received from native map sdk service
    @Override
    public void onRouteComputed(Object itinerary) {
        final Route route = (Route) itinerary;

        // New route, invalidate current states
        this.currentInstruction = null;

        List<VocableGuidanceInstruction> instructions = new ArrayList<>();

        // Check Guidance object
        if (route != null && route.getManeuvers() != null) {
            // Check Maneuvers
            for (Maneuver m : route.getManeuvers()) {
                // Filter unavailable maneuvers
                if ((m.getAction() == Maneuver.Action.UNDEFINED) && (m.getTurn() == Maneuver.Turn.UNDEFINED)) {
                    // A maneuver is dropped only when both action and turn are undefined; either
                    // one alone is kept.
                    continue;
                }

                final CTSManeuver ctsManeuver = HereCTSManeuverMapper.toCtsManeuver(m);
                VocableGuidanceInstruction guidanceInstruction = new CTSVocableGuidanceInstruction(ctsManeuver);

                instructions.add(guidanceInstruction);
            }
        }
        this.instructions = instructions;


        // currentInstruction was cleared above, so this call leaves the new list as built.
        removePassedInstructions();

        // Throws a NullPointerException
        throw null;
    }

    // Event received from native map sdk service
    @Override
    public void onNavigationInstruction(com.fenlerix.coyote.maps.services.navigation.Maneuver maneuver, Distance distance, boolean quayOrTunnel) {
        final com.here.android.mpa.routing.Maneuver hereManeuver = (com.here.android.mpa.routing.Maneuver) maneuver.getManeuver();
        // Same filter as onRouteComputed: such maneuvers leave the current instruction unchanged.
        if ((hereManeuver.getAction() == com.here.android.mpa.routing.Maneuver.Action.UNDEFINED) &&
                (hereManeuver.getTurn() == com.here.android.mpa.routing.Maneuver.Turn.UNDEFINED)) {
            return;
        }

        final CTSManeuver ctsManeuver = HereCTSManeuverMapper.toCtsManeuver(hereManeuver);
        VocableGuidanceInstruction newWaypointInstruction = new CTSVocableGuidanceInstruction(ctsManeuver);

        // Check same waypoint instruction to avoid to notify before
        if (this.currentInstruction != null && this.currentInstruction.equals(newWaypointInstruction)) {

            // Compute rounded distance
            DistanceHelper.roundDistance(distance);

            // Throws a NullPointerException
            throw null;
        }

        // A differing instruction becomes current and the list is trimmed up to it.
        this.currentInstruction = newWaypointInstruction;

        removePassedInstructions();

        // Throws a NullPointerException
        throw null;
    }
}
