/*
 * Holds one guidance step: the distance to a maneuver, the action to perform and the icon
 * descriptor to show. All three are set once in the constructor and read through final getters.
 * Equality and hashing compare all three fields by value, and any of them may be null.
 */
package com.fenlerix.coyote.entity.guidance;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionAction;

public class DefaultGuidanceInstructionEntity implements  GuidanceInstructionEntity{

    private Distance mDistance;
    private GuidanceInstructionAction mInstructionAction;
    private GuidanceInstructionIconDescriptorEntity mGuidanceInstructionIconDescriptorEntity;

    /**
     * Instantiates a new default guidance instruction entity.
     *
     * @param distance       the distance to the maneuver
     * @param instruction    the instruction
     * @param iconDescriptor the icon descriptor
     */
    public DefaultGuidanceInstructionEntity(Distance distance, GuidanceInstructionAction instruction, GuidanceInstructionIconDescriptorEntity iconDescriptor) {
        // Arguments are stored as given, with no null check or copy, so two instances built from
        // equal parts compare equal.
        this.mDistance = distance;
        this.mInstructionAction = instruction;
        this.mGuidanceInstructionIconDescriptorEntity = iconDescriptor;
    }

    @Override
    public final Distance getDistance() {
        return this.mDistance;
    }

    @Override
    public final GuidanceInstructionAction getInstructionAction() {
        return mInstructionAction;
    }

    @Override
    public final GuidanceInstructionIconDescriptorEntity getIconDescriptor() {
        return this.mGuidanceInstructionIconDescriptorEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain instance, even when their fields match.
        if (o == null || getClass() != o.getClass()) return false;

        DefaultGuidanceInstructionEntity that = (DefaultGuidanceInstructionEntity) o;

        // Two null fields count as equal, and a null field never equals a non-null one; the same
        // rule is applied to each of the three fields.
        if (mDistance != null ? !mDistance.equals(that.mDistance) : that.mDistance != null)
            return false;
        if (mInstructionAction != null ? !mInstructionAction.equals(that.mInstructionAction) : that.mInstructionAction != null)
            return false;
        return mGuidanceInstructionIconDescriptorEntity != null ? mGuidanceInstructionIconDescriptorEntity.equals(that.mGuidanceInstructionIconDescriptorEntity) : that.mGuidanceInstructionIconDescriptorEntity == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with null contributing 0, so equal instances hash
        // alike; for example, field hashes 2, 3 and 5 give (2*31+3)*31+5 = 2020.
        int result = mDistance != null ? mDistance.hashCode() : 0;
        result = 31 * result + (mInstructionAction != null ? mInstructionAction.hashCode() : 0);
        result = 31 * result + (mGuidanceInstructionIconDescriptorEntity != null ? mGuidanceInstructionIconDescriptorEntity.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DefaultGuidanceInstructionEntity{" +
                "mDistance=" + mDistance +
                ", mInstruction='" + mInstructionAction + '\'' +
                ", mGuidanceInstructionIconDescriptorEntity=" + mGuidanceInstructionIconDescriptorEntity +
                '}';
    }
}
