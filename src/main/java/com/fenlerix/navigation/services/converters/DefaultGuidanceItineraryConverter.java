/*
 * Converts an itinerary entity into a model by running each of its instructions through the
 * injected instruction converter, keeping their order.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.itinerary.GuidanceItineraryEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;
import com.fenlerix.navigation.models.itinerary.GuidanceItineraryModel;

import java.util.ArrayList;

public class DefaultGuidanceItineraryConverter implements GuidanceItineraryConverter {

    private GuidanceInstructionConverter instructionConverter;

    public DefaultGuidanceItineraryConverter(GuidanceInstructionConverter instructionConverter) {
        this.instructionConverter = instructionConverter;
    }

    @Override
    public GuidanceItineraryModel convert(GuidanceItineraryEntity guidanceItineraryEntity) {
        // A null itinerary maps to null.
        if (guidanceItineraryEntity == null) {
            return null;
        }
        ArrayList<GuidanceInstructionModel> guidanceInstructionModelList = new ArrayList<>();
        // Each entity yields exactly one entry, so the model list has the same length and order as
        // the entity's instructions; with the default instruction converter a null instruction
        // becomes a null entry.
        for (GuidanceInstructionEntity instructionEntity: guidanceItineraryEntity.getInstructions()) {
            guidanceInstructionModelList.add(instructionConverter.convert(instructionEntity));
        }
        return new GuidanceItineraryModel(guidanceInstructionModelList);
    }
}
