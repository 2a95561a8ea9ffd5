/*
 * Converts a guidance itinerary entity into its model.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.itinerary.GuidanceItineraryEntity;
import com.fenlerix.navigation.models.itinerary.GuidanceItineraryModel;

public interface GuidanceItineraryConverter {
    GuidanceItineraryModel convert(GuidanceItineraryEntity guidanceItineraryEntity);
}
