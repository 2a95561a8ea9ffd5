package com.fenlerix.coyote.model.guidance;

import java.util.List;

/**
 * Guidance itinerary model that manage instruction list.
 */
public class GuidanceItineraryModel {
    private List<GuidanceInstructionModel> instructions;

    /**
     * Instantiates a new Guidance itinerary model.
     *
     * @param instructions List of instructions
     */
    public GuidanceItineraryModel(List<GuidanceInstructionModel> instructions){
        // The list reference is kept as given, so the caller's later changes show through
        // getInstructions.
        this.instructions = instructions;
    }

    public final List<GuidanceInstructionModel> getInstructions(){
        return this.instructions;
    }
}
