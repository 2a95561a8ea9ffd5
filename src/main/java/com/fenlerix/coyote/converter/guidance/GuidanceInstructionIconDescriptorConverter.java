package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceInstructionIconDescriptorEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

/**
 * Converter to convert {@link GuidanceInstructionIconDescriptorEntity} families of object entity to model objects.
 */
public interface GuidanceInstructionIconDescriptorConverter {

    /**
     * The default implementation returns null for a null entity.
     */
    GuidanceInstructionIconDescriptorModel convertIconDescriptor(GuidanceInstructionIconDescriptorEntity entity);

}
