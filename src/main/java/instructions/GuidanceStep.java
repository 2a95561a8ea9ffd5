/*
 * A read-only step that InfoModel gets from its route element mapper and reads for its bindings;
 * it pairs two types that share the name GuidanceInstruction.
 */
package instructions;

import app.measure.Distance2;

/**
 * A guidance step as the views show it: the distance to it, its instruction and its icon.
 */
public final class GuidanceStep {

    private final Distance2 distance;
    /**
     * Fully qualified because this package's own GuidanceInstruction is the icon descriptor below.
     */
    private final guidance.GuidanceInstruction instruction;
    private final GuidanceInstruction iconDescriptor;

    public GuidanceStep(Distance2 distance, guidance.GuidanceInstruction instruction, GuidanceInstruction iconDescriptor) {
        this.distance = distance;
        this.instruction = instruction;
        this.iconDescriptor = iconDescriptor;
    }

    public final Distance2 getDistance() {
        return distance;
    }

    public final guidance.GuidanceInstruction getInstruction() {
        return instruction;
    }

    public final GuidanceInstruction getIconDescriptor() {
        return iconDescriptor;
    }

    @Override
    public final String toString() {
        // The icon descriptor is left out of the text.
        return "GuidanceStep{distance=" + distance + ", instruction=" + instruction + '}';
    }
}
