package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionModel;

/**
 * Converter to convert {@link GuidanceInstructionEntity} families of object entity to model objects.
 */
public interface GuidanceInstructionConverter {

    /**
     * The default implementation returns null for a null entity.
     */
    GuidanceInstructionModel convertInstruction(GuidanceInstructionEntity entity);

}
