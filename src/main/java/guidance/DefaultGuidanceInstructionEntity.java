/*
 * Value object holding a distance, a turn instruction and an icon descriptor. All three are set in
 * the constructor and have no setters. equals and hashCode use all three fields and accept null in
 * any of them.
 */
package guidance;

import app.measure.Distance2;

/**
 * Implementation of {@link GuidanceInstructionEntity}
 */
public final class DefaultGuidanceInstructionEntity implements GuidanceInstructionEntity {

    private Distance2 distance;
    private GuidanceInstruction instruction;
    private GuidanceInstructionIconDescriptorEntity iconDescriptor;

    public DefaultGuidanceInstructionEntity(Distance2 distance, GuidanceInstruction instruction, GuidanceInstructionIconDescriptorEntity descriptor) {
        this.distance = distance;
        this.instruction = instruction;
        this.iconDescriptor = descriptor;
    }

    /**
     * Requires the exact same class, then compares distance, instruction and icon descriptor in
     * order; two nulls count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultGuidanceInstructionEntity that = (DefaultGuidanceInstructionEntity) o;

        if (this.distance != null ? !this.distance.equals(that.distance) : that.distance != null)
            return false;
        if (this.instruction != null ? !this.instruction.equals(that.instruction) : that.instruction != null)
            return false;
        return iconDescriptor != null ? iconDescriptor.equals(that.iconDescriptor) : that.iconDescriptor == null;

    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals with multiplier 31 and 0 for null, so equal objects hash
        // alike; with all three null the result is 0.
        int result = distance != null ? distance.hashCode() : 0;
        result = 31 * result + (instruction != null ? instruction.hashCode() : 0);
        result = 31 * result + (iconDescriptor != null ? iconDescriptor.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The labels use m-prefixed names, not the field names, and the instruction is wrapped in
        // single quotes.
        return "DefaultGuidanceInstructionEntity{" +
                "mDistance=" + distance +
                ", mInstruction='" + instruction + '\'' +
                ", mGuidanceInstructionIconDescriptorEntity=" + iconDescriptor +
                '}';
    }

    @Override
    public Distance2 getDistance() {
        return this.distance;
    }

    @Override
    public GuidanceInstructionIconDescriptorEntity getIconDescriptor() {
        return this.iconDescriptor;
    }

    @Override
    public GuidanceInstruction getInstruction() {
        return this.instruction;
    }
}
