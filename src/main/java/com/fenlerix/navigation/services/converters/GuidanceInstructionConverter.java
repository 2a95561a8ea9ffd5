/*
 * Converts one guidance instruction entity into the model used by navigation code.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;

public interface GuidanceInstructionConverter {
    GuidanceInstructionModel convert(GuidanceInstructionEntity guidanceInstructionEntity);
}
