/*
 * Maps an itinerary entity to its model by converting each instruction through an injected
 * instruction converter. The resulting list keeps the entity's order and length. Whatever the
 * instruction converter returns for an element, null included, goes into the list unchanged.
 */
package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceItineraryEntity;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionModel;
import com.fenlerix.coyote.model.guidance.GuidanceItineraryModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultGuidanceItineraryConverter implements GuidanceItineraryConverter {

    private GuidanceInstructionConverter instructionConverter;

    public DefaultGuidanceItineraryConverter(GuidanceInstructionConverter instructionConverter) {
        this.instructionConverter = instructionConverter;
    }

    @Override
    public final GuidanceItineraryModel convertItinerary(GuidanceItineraryEntity entity) {
        if (entity == null) {
            return null;
        }

        // Built fresh on each call, so the model never holds the entity's own list.
        List<GuidanceInstructionModel> instructions = new ArrayList<>();
        for (GuidanceInstructionEntity instructionEntity : entity.getInstructions()) {
            instructions.add(instructionConverter.convertInstruction(instructionEntity));
        }

        return new GuidanceItineraryModel(instructions);
    }

}
