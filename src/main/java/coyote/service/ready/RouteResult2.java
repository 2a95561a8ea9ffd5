/*
 * A routing result carrying its error, any violated road options and a label.
 */
package coyote.service.ready;

import com.fenlerix.coyote.maps.services.route.RoutingError;

public interface RouteResult2 {
	RoutingError getError();
	ViolatedRoadOptions getOptions();
	String getLabel();
}
