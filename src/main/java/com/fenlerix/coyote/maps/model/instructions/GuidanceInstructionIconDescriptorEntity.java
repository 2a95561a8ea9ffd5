/*
 * Describes an instruction icon by its kind, its angle and its exit number.
 */
package com.fenlerix.coyote.maps.model.instructions;

import com.fenlerix.coyote.commons.Angle;

public interface GuidanceInstructionIconDescriptorEntity {
    int getExitNumber();

    GuidanceInstructionIcon getIcon();

    Angle getAngle();
}
