/*
 * Converts a guidance instruction entity into its model. The icon descriptor goes through the
 * injected icon converter, and distance and action are copied unchanged.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;

public class DefaultGuidanceInstructionConverter implements GuidanceInstructionConverter{

    private GuidanceInstructionIconDescriptorConverter iconConverter;

    public DefaultGuidanceInstructionConverter(GuidanceInstructionIconDescriptorConverter iconConverter) {
        this.iconConverter = iconConverter;
    }

    @Override
    public GuidanceInstructionModel convert(GuidanceInstructionEntity guidanceInstructionEntity) {
        // A null entity yields null rather than a model; the default icon converter likewise maps
        // a null descriptor to null.
        if (guidanceInstructionEntity == null) {
            return null;
        }
        GuidanceInstructionIconDescriptorModel iconDescriptor = iconConverter.convert(guidanceInstructionEntity.getIconDescriptor());
        return new GuidanceInstructionModel(guidanceInstructionEntity.getDistance(), guidanceInstructionEntity.getInstructionAction(), iconDescriptor);
    }



}
