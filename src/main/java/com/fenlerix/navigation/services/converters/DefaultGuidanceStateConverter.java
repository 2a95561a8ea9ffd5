/*
 * Wraps the navigation state of a guidance state entity in a GuidanceStateModel, returning null
 * for a null entity.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.guidance.GuidanceStateEntity;
import com.fenlerix.navigation.models.state.GuidanceStateModel;

public class DefaultGuidanceStateConverter implements GuidanceStateConverter {


    @Override
    public GuidanceStateModel convert(GuidanceStateEntity guidanceStateEntity) {
        if (guidanceStateEntity == null) {
            return null;
        }
        return new GuidanceStateModel(guidanceStateEntity.getNavigationState());
    }
}
