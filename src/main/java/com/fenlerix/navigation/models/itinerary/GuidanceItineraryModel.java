/*
 * Wraps the ordered list of guidance instructions; the list is stored as passed, so later changes
 * made by the caller show through the getter.
 */
package com.fenlerix.navigation.models.itinerary;

import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;

import java.util.List;

public class GuidanceItineraryModel {

    private List<GuidanceInstructionModel> instructions;

    public GuidanceItineraryModel(List<GuidanceInstructionModel> instructions) {
        this.instructions = instructions;
    }

    public List<GuidanceInstructionModel> getInstructions() {
        return instructions;
    }
}
