/*
 * Converts a guidance state entity into a GuidanceStateModel.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.guidance.GuidanceStateEntity;
import com.fenlerix.navigation.models.state.GuidanceStateModel;

public interface GuidanceStateConverter {
    GuidanceStateModel convert(GuidanceStateEntity guidanceStateEntity);
}
