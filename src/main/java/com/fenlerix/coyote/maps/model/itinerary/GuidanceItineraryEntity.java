package com.fenlerix.coyote.maps.model.itinerary;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;

import java.util.List;

/**
 * Interface describing an entity which represent an itinerary, a list of {@link com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity}
 * @see com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity
 */
public interface GuidanceItineraryEntity {
    /**
     * The default implementation returns exactly the list it was built with, even null.
     */
    List<GuidanceInstructionEntity> getInstructions();
}
