package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceItineraryEntity;
import com.fenlerix.coyote.model.guidance.GuidanceItineraryModel;

/**
 * Converter to convert {@link GuidanceItineraryEntity} families of object entity to model objects.
 */
public interface GuidanceItineraryConverter {

    /**
     * The default implementation returns null for a null entity.
     */
    GuidanceItineraryModel convertItinerary(GuidanceItineraryEntity entity);

}
