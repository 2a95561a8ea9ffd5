/*
 * Maps an icon descriptor entity to its model by copying icon, angle and exit number, and returns
 * null for a null entity.
 */
package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceInstructionIconDescriptorEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

public class DefaultGuidanceInstructionIconDescriptorConverter implements GuidanceInstructionIconDescriptorConverter {

    @Override
    public final GuidanceInstructionIconDescriptorModel convertIconDescriptor(GuidanceInstructionIconDescriptorEntity entity) {
        // Null passes through as null, so callers must accept a null model.
        if (entity == null) {
            return null;
        }

        return new GuidanceInstructionIconDescriptorModel(entity.getIcon(), entity.getAngle(), entity.getExitNumber());
    }

}
