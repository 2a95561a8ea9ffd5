/*
 * Maps a guidance state entity to its model by copying its navigation state, and returns null for
 * a null entity.
 */
package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.model.guidance.GuidanceStateModel;

public class DefaultGuidanceStateConverter implements GuidanceStateConverter {

    @Override
    public final GuidanceStateModel convertState(GuidanceStateEntity entity) {
        if (entity == null) {
            return null;
        }

        return new GuidanceStateModel(entity.getNavigationState());
    }

}
