/*
 * Turns a RouteList into a SegmentListHolder by mapping each route entry with the injected
 * RouteElementMapper.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.routes.SegmentListHolder;
import coyote.service.ready.RouteList;
import guidance.GuidanceInstructionEntity;
import instructions.GuidanceStep;

final public class RouteListMapper implements RouteListConverter {

    private RouteElementMapper routeMapper;

    public RouteListMapper(RouteElementMapper routeMapper) {
        this.routeMapper = routeMapper;
    }

    @Override
    public SegmentListHolder mapRouteList(RouteList routeList) {
        // A null list gives a null holder, while an empty list gives a holder with an empty list.
        if (routeList == null) {
            return null;
        }
        List<GuidanceStep> inRoutes = new ArrayList<>();
        // Entries keep their order, and any null the element mapper returns is added as it is.
        for (GuidanceInstructionEntity e : routeList.getRoutes()) {
            inRoutes.add(this.routeMapper.mapRouteElement(e));
        }
        return new SegmentListHolder(inRoutes);
    }
}
