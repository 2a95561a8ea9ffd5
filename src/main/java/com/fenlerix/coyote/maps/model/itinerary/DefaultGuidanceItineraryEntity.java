/*
 * Wraps a list of guidance instructions as an itinerary. The constructor stores the caller's list
 * reference, and getInstructions returns that same list, so later changes the caller makes to it
 * show through.
 */
package com.fenlerix.coyote.maps.model.itinerary;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;

import java.util.List;

public class DefaultGuidanceItineraryEntity implements GuidanceItineraryEntity {
    private List<GuidanceInstructionEntity> instructions;

    public DefaultGuidanceItineraryEntity(List<GuidanceInstructionEntity> instructions) {
        this.instructions = instructions;
    }

    @Override
    public List<GuidanceInstructionEntity> getInstructions() {
        return instructions;
    }
}
