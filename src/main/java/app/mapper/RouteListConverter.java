/*
 * Maps a RouteList into a SegmentListHolder.
 */
package app.mapper;

import app.routes.SegmentListHolder;
import coyote.service.ready.RouteList;

public interface RouteListConverter {

    SegmentListHolder mapRouteList(RouteList routeList);
}
