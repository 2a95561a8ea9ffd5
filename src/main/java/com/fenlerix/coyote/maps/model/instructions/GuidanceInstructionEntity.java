package com.fenlerix.coyote.maps.model.instructions;

import com.fenlerix.utils.commons.Distance;

/**
 * One guidance step: remaining distance, icon description and action. The default implementation
 * compares all three by value.
 */
public interface GuidanceInstructionEntity {

    /**
     * Get the distance remaining to reach this instruction
     *
     * @return {@link Distance} remaining
     */
    Distance getDistance();

    /**
     * If needed icon descriptors to describe how to display the icon identifying this instruction
     *
     * @return {@link GuidanceInstructionIconDescriptorEntity}
     */
    GuidanceInstructionIconDescriptorEntity getIconDescriptor();

    /**
     * Instruction action to display text instruction or get a bitmap representation of the instruction
     *
     * @return {@link GuidanceInstructionAction}
     */
    GuidanceInstructionAction getInstructionAction();
}
