/*
 * Bundles one guidance step: the distance to it, the action to perform and its icon descriptor.
 * All three are set once in the constructor and exposed only through getters.
 */
package com.fenlerix.navigation.models.instruction;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionAction;
import com.fenlerix.utils.commons.Distance;

/**
 * Immutable guidance instruction model.
 */
public class GuidanceInstructionModel {
    private Distance distance;
    private GuidanceInstructionAction instruction;
    private GuidanceInstructionIconDescriptorModel iconDescriptor;

    public GuidanceInstructionModel(Distance distance, GuidanceInstructionAction instruction, GuidanceInstructionIconDescriptorModel iconDescriptor) {
        this.distance = distance;
        this.instruction = instruction;
        this.iconDescriptor = iconDescriptor;
    }

    public Distance getDistance() {
        return distance;
    }

    public GuidanceInstructionIconDescriptorModel getIconDescriptor() {
        return iconDescriptor;
    }

    public GuidanceInstructionAction getInstruction() {
        return instruction;
    }

    /**
     * Only distance and instruction are printed; the icon descriptor is left out, and the keys
     * carry an "m" prefix that the field names lack.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GuidanceInstructionModel{");
        sb.append("mDistance=").append(distance);
        sb.append(", mInstruction=").append(instruction);
        sb.append('}');
        return sb.toString();
    }
}
