/*
 * Maps a single guidance instruction entity into a GuidanceStep.
 */
package app.mapper;

import guidance.GuidanceInstructionEntity;
import instructions.GuidanceStep;

public interface RouteElementMapper {

    GuidanceStep mapRouteElement(GuidanceInstructionEntity event);

}
