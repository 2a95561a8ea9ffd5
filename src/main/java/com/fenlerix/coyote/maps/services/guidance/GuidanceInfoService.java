package com.fenlerix.coyote.maps.services.guidance;

import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity;
import com.fenlerix.coyote.maps.model.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.itinerary.GuidanceItineraryEntity;

/**
 * Publishes guidance instruction, state, ETA and itinerary updates. Each kind has its own register
 * and unregister pair, and each call returns a boolean. On registration, sendInitialValue says
 * whether the listener should also get the current value straight away.
 */
public interface GuidanceInfoService {

    /**
     * Listener called with current Guidance Instruction
     */
    interface GuidanceInstructionServiceListener {
        /**
         * Called on each instruction update until the listener is passed to
         * unregisterInstructionListener.
         */
        void onInstructionUpdated(GuidanceInstructionEntity guidanceInstructionEntity);
    }

    /**
     * Listener called with current Guidance State
     */
    interface GuidanceStateServiceListener {
        /**
         * Called on each state update until the listener is passed to unregisterStateListener.
         */
        void onStateUpdated(GuidanceStateEntity guidanceStateEntity);
    }

    /**
     * Listener called with current Guidance ETA
     */
    interface GuidanceEtaServiceListener {
        /**
         * Called on each ETA update until the listener is passed to unregisterEtaListener.
         */
        void onEtaUpdated(GuidanceEtaEntity guidanceEtaEntity);
    }

    /**
     * Listener called with the current guidance itinerary.
     */
    interface GuidanceItineraryServiceListener {
        void onItineraryUpdated(GuidanceItineraryEntity guidanceItineraryEntity);
    }

    /**
     * Unregister a Guidance Instruction listener
     * @param guidanceInstructionServiceListener listener to unregister
     */
    boolean unregisterInstructionListener(GuidanceInstructionServiceListener guidanceInstructionServiceListener);

    /**
     * Register a Guidance Instruction listener
     * @param guidanceInstructionServiceListener listener to register
     */
    boolean registerInstructionListener(GuidanceInstructionServiceListener guidanceInstructionServiceListener, boolean sendInitialValue);

    /**
     * Register a Guidance State listener
     * @param guidanceStateServiceListener listener to register
     */
    boolean registerStateListener(GuidanceStateServiceListener guidanceStateServiceListener, boolean sendInitialValue);

    /**
     * Unregister a Guidance State listener
     * @param guidanceStateServiceListener listener to unregister
     */
    boolean unregisterStateListener(GuidanceStateServiceListener guidanceStateServiceListener);

    /**
     * Register Guidance Eta listener
     * @param guidanceEtaServiceListener listener to register
     */
    boolean registerEtaListener(GuidanceEtaServiceListener guidanceEtaServiceListener, boolean sendInitialValue);

    /**
     * Unregister Guidance Eta listener
     * @param guidanceEtaServiceListener listener to unregister
     */
    boolean unregisterEtaListener(GuidanceEtaServiceListener guidanceEtaServiceListener);

    /**
     * Register Guidance Itinerary listener
     * @param guidanceItineraryServiceListener listener to register
     */
    boolean registerItineraryListener(GuidanceItineraryServiceListener guidanceItineraryServiceListener, boolean sendInitialValue);

    /**
     * Unregister Guidance Itinerary listener
     * @param guidanceItineraryServiceListener listener to unregister
     */
    boolean unregisterItineraryListener(GuidanceItineraryServiceListener guidanceItineraryServiceListener);
}
