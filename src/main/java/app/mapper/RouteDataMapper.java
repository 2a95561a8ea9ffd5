/*
 * Builds a GuidanceStep from a GuidanceInstructionEntity, using a ConditionMapper for the step's
 * icon.
 */
package app.mapper;

import guidance.GuidanceInstructionEntity;
import instructions.GuidanceInstruction;
import instructions.GuidanceStep;

final public class RouteDataMapper implements RouteElementMapper {
    private ConditionMapper mapper;

    public RouteDataMapper(ConditionMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GuidanceStep mapRouteElement(GuidanceInstructionEntity r) {
        // Null input yields null, so callers such as a list mapper may receive null steps.
        if (r == null) {
            return null;
        }
        GuidanceInstruction iconDescriptor = this.mapper.mapTrafficEvent(r.getIconDescriptor());
        // Distance and instruction are copied across, with the mapped icon attached.
        return new GuidanceStep(r.getDistance(), r.getInstruction(), iconDescriptor);
    }
}
