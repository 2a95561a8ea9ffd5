package guidance;

import app.measure.Distance2;

/**
 * A guidance instruction with its distance, the turn instruction itself<br>
 * and an icon descriptor (see {@link GuidanceInstructionIconDescriptorEntity}).
 */
public interface GuidanceInstructionEntity {

    /**
     * Return the distance of the guidance instruction entity.<br>
     *
     * @return The distance of the guidance instruction entity.
     */
    Distance2 getDistance();

    /**
     * Return the icon descriptor contained in this class.
     *
     * @return The icon descriptor contained in this class.
     * @see GuidanceInstructionIconDescriptorEntity
     */
    GuidanceInstructionIconDescriptorEntity getIconDescriptor();

    /**
     * Return the turn instruction.
     *
     * @return the turn instruction.
     * @see GuidanceInstruction
     */
    GuidanceInstruction getInstruction();
}
