/*
 * Read-only view of an itinerary as an ordered list of guidance steps.
 */
package com.fenlerix.coyote.entity.guidance;

import java.util.List;

public interface GuidanceItineraryEntity {
    List<GuidanceInstructionEntity> getInstructions();
}
