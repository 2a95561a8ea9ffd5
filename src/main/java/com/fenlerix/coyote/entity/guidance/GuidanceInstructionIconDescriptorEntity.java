/*
 * Read-only view of maneuver icon data: the icon, an angle and an integer exit number.
 */
package com.fenlerix.coyote.entity.guidance;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

import com.fenlerix.coyote.commons.Angle;

public interface GuidanceInstructionIconDescriptorEntity {
    GuidanceInstructionIcon getIcon();
    Angle getAngle();
    int getExitNumber();
}
