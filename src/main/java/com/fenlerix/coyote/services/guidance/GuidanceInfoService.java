/*
 * Publishes four separate guidance streams: itinerary, instruction, ETA and state. Each stream has
 * its own listener type and its own pair of add and remove methods. Each callback receives one
 * updated entity. The add and remove methods return a boolean, and this interface leaves its
 * meaning to implementations.
 */
package com.fenlerix.coyote.services.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceEtaEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceItineraryEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceStateEntity;

public interface GuidanceInfoService {

    interface GuidanceItineraryServiceListener {
        void onItineraryUpdated(GuidanceItineraryEntity updatedItinerary);
    }

    interface GuidanceInstructionServiceListener {
        void onInstructionUpdated(GuidanceInstructionEntity updatedInstruction);
    }

    interface GuidanceEtaServiceListener {
        void onEtaUpdated(GuidanceEtaEntity updatedEta);
    }

    interface GuidanceStateServiceListener {
        void onStateUpdated(GuidanceStateEntity updatedState);
    }

    /**
     * Registering for one stream does not subscribe to the others. A client that needs both
     * instruction and ETA updates must call both add methods.
     */
    boolean addItineraryListener(GuidanceItineraryServiceListener itinListener);

    boolean removeItineraryListener(GuidanceItineraryServiceListener itinListener);

    boolean addInstructionListener(GuidanceInstructionServiceListener instructionListener);

    boolean removeInstructionListener(GuidanceInstructionServiceListener instructionListener);

    boolean addEtaListener(GuidanceEtaServiceListener etaListener);

    boolean removeEtaListener(GuidanceEtaServiceListener etaListener);

    boolean addStateListener(GuidanceStateServiceListener stateListener);

    boolean removeStateListener(GuidanceStateServiceListener stateListener);
}
