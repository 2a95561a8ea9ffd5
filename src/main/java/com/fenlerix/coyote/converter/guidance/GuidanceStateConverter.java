package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.model.guidance.GuidanceStateModel;

/**
 * Converter to convert {@link GuidanceStateEntity} families of object entity to model objects.
 */
public interface GuidanceStateConverter {

    /**
     * The default implementation returns null for a null entity.
     */
    GuidanceStateModel convertState(GuidanceStateEntity entity);

}
