package com.fenlerix.coyote.model.guidance;

import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

import com.fenlerix.coyote.commons.Distance;

/**
 * Model that contains guidance instruction
 */
public class GuidanceInstructionModel {
    /**
     * Set only in the constructor and never reassigned. There is no equals or hashCode override,
     * so two models compare by identity.
     */
    private Distance distance;
    private GuidanceInstructionAction instructionAction;
    private GuidanceInstructionIconDescriptorModel iconDescriptor;

    /**
     * Instantiates a new guidance instruction model.
     *
     * @param distance       the distance to the maneuver
     * @param instruction    the instruction
     * @param iconDescriptor the icon descriptor
     */
    public GuidanceInstructionModel(Distance distance, GuidanceInstructionAction instruction, GuidanceInstructionIconDescriptorModel iconDescriptor) {
        this.distance = distance;
        this.instructionAction = instruction;
        this.iconDescriptor = iconDescriptor;
    }

    public final Distance getDistance() {
        return distance;
    }

    public final GuidanceInstructionAction getInstructionAction() {
        return instructionAction;
    }

    public final GuidanceInstructionIconDescriptorModel getIconDescriptor() {
        return this.iconDescriptor;
    }

    /**
     * Leaves out the icon descriptor, and labels the fields mDistance and mInstruction rather than
     * by their field names.
     */
    @Override
    public String toString() {
        return "GuidanceInstructionModel{" +
                "mDistance=" + distance +
                ", mInstruction=" + instructionAction +
                '}';
    }
}
