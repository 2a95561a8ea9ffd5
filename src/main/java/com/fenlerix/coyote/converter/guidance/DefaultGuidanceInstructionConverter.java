/*
 * Maps a guidance instruction entity to its model by copying distance and action and handing the
 * nested icon descriptor to an injected converter. Whatever that converter returns, null included,
 * goes straight into the model.
 */
package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionModel;

public class DefaultGuidanceInstructionConverter implements GuidanceInstructionConverter {

    /**
     * Any GuidanceInstructionIconDescriptorConverter implementation can be supplied here;
     * convertInstruction calls it for every non-null entity.
     */
    private GuidanceInstructionIconDescriptorConverter iconDescriptorConverter;

    public DefaultGuidanceInstructionConverter(GuidanceInstructionIconDescriptorConverter iconDescriptorConverter) {
        this.iconDescriptorConverter = iconDescriptorConverter;
    }

    @Override
    public final GuidanceInstructionModel convertInstruction(GuidanceInstructionEntity entity) {
        if (entity == null) {
            // A null entity returns before the icon converter is ever called.
            return null;
        }

        GuidanceInstructionIconDescriptorModel iconDescriptor = iconDescriptorConverter.convertIconDescriptor(entity.getIconDescriptor());

        return new GuidanceInstructionModel(entity.getDistance(), entity.getInstructionAction(), iconDescriptor);
    }

}
