/*
 * Callbacks for a route request: routes received, no routes, an error result, and completion.
 */
package coyote.service.ready;

import java.util.List;

import app.navigation.state.NavigationState2;

public interface RouteListener {
	void onRoutesReceived(List<NavigationState2> routeList);

	void onNoRoutes();

	void onError(RouteResult2 result);

	void onComplete();
}
