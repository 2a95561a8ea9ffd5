/*
 * Read-only view of one guidance step: the distance to the maneuver, the action to take and its
 * icon descriptor.
 */
package com.fenlerix.coyote.entity.guidance;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionAction;

public interface GuidanceInstructionEntity {
    Distance getDistance();
    GuidanceInstructionAction getInstructionAction();
    GuidanceInstructionIconDescriptorEntity getIconDescriptor();
}
