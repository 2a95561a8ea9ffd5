package app.mapper;

import guidance.GuidanceInstructionIconDescriptorEntity;
import instructions.GuidanceInstruction;

/**
 * Converts guidance icon descriptor entities into app models.
 *
 */

public interface ConditionMapper {

    /**
     * RouteDataMapper uses this for each instruction's icon descriptor.
     */
    GuidanceInstruction mapTrafficEvent(GuidanceInstructionIconDescriptorEntity event);

}
