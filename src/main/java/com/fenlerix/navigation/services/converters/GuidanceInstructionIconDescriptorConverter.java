/*
 * Converts a guidance instruction icon descriptor entity into its model form; the default
 * implementation maps null to null.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIconDescriptorEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

public interface GuidanceInstructionIconDescriptorConverter {
    GuidanceInstructionIconDescriptorModel convert(GuidanceInstructionIconDescriptorEntity guidanceInstructionIconDescriptorEntity);
}
