package com.fenlerix.coyote.entity.guidance;

import java.util.List;

public class DefaultGuidanceItineraryEntity implements GuidanceItineraryEntity {
    private List<GuidanceInstructionEntity> instructions;

    /**
     * Instantiates a new guidance itinerary entity.
     *
     * @param instructions List of instructions
     */
    public DefaultGuidanceItineraryEntity(List<GuidanceInstructionEntity> instructions){
        // The list reference is kept as given, so later changes made by the caller show through
        // getInstructions.
        this.instructions = instructions;
    }

    @Override
    public final List<GuidanceInstructionEntity> getInstructions(){
        return this.instructions;
    }
}
