package app.mapper;

import guidance.GuidanceInstructionIconDescriptorEntity;
import instructions.GuidanceInstruction;

/**
 * Maps the engine's icon descriptor of a guidance instruction to the views' one.
 */
public final class DefaultConditionMapper implements ConditionMapper {

    @Override
    public GuidanceInstruction mapTrafficEvent(GuidanceInstructionIconDescriptorEntity event) {
        // Null in, null out, so an absent descriptor passes straight through.
        if (event == null) {
            return null;
        }
        return new GuidanceInstruction(event.getIcon(), event.getAngle(), event.getExitNumber());
    }
}
