/*
 * Holds one guidance instruction: the distance remaining, the action to show, and its icon
 * descriptor. All three are set once in the constructor, and nothing here changes them afterwards.
 * equals and hashCode use all three fields and accept nulls, so two instances built from equal
 * parts compare equal and hash alike.
 */
package com.fenlerix.coyote.maps.model.instructions;

import com.fenlerix.utils.commons.Distance;

public class DefaultGuidanceInstructionEntity implements GuidanceInstructionEntity {

    private Distance distance;
    private GuidanceInstructionAction instructionAction;
    private GuidanceInstructionIconDescriptorEntity iconDescriptor;

    public DefaultGuidanceInstructionEntity(final Distance distance,
                                            final GuidanceInstructionAction instructionAction,
                                            final GuidanceInstructionIconDescriptorEntity iconDescriptor) {
        this.distance = distance;
        this.instructionAction = instructionAction;
        this.iconDescriptor = iconDescriptor;
    }

    @Override
    public Distance getDistance() {
        return distance;
    }

    @Override
    public GuidanceInstructionIconDescriptorEntity getIconDescriptor() {
        return iconDescriptor;
    }

    @Override
    public GuidanceInstructionAction getInstructionAction() {
        return instructionAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultGuidanceInstructionEntity that = (DefaultGuidanceInstructionEntity) o;

        // Each field uses the same null-safe test: a null field matches only a null field, and a
        // non-null field is compared with equals.
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        if (instructionAction != null ? !instructionAction.equals(that.instructionAction) : that.instructionAction != null)
            return false;
        return iconDescriptor != null ? iconDescriptor.equals(that.iconDescriptor) : that.iconDescriptor == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the factor 31, and a null field adds 0. With a distance hash
        // of 1 and the other two fields null, the steps give 1, then 31, then 961.
        int result = distance != null ? distance.hashCode() : 0;
        result = 31 * result + (instructionAction != null ? instructionAction.hashCode() : 0);
        result = 31 * result + (iconDescriptor != null ? iconDescriptor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels in the output (mDistance and the others) do not match the field names, and
        // the action is wrapped in single quotes.
        return "DefaultGuidanceInstructionEntity{" +
                "mDistance=" + distance +
                ", mInstruction='" + instructionAction + '\'' +
                ", mGuidanceInstructionIconDescriptorEntity=" + iconDescriptor +
                '}';
    }
}
