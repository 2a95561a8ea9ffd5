/*
 * Copies icon, angle and exit number from a guidance icon descriptor entity into a new descriptor
 * model, field for field.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIconDescriptorEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

public class DefaultGuidanceInstructionIconDescriptorConverter implements GuidanceInstructionIconDescriptorConverter {
    @Override
    public GuidanceInstructionIconDescriptorModel convert(GuidanceInstructionIconDescriptorEntity guidanceInstructionIconDescriptorEntity) {
        // Null in gives null out, so a caller such as the instruction converter can pass a missing
        // descriptor straight through.
        if (guidanceInstructionIconDescriptorEntity == null) {
            return null;
        }
        return new GuidanceInstructionIconDescriptorModel(
                guidanceInstructionIconDescriptorEntity.getIcon(),
                guidanceInstructionIconDescriptorEntity.getAngle(),
                guidanceInstructionIconDescriptorEntity.getExitNumber());
    }
}
