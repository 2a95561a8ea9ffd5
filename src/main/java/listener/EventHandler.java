package listener;

import app.route.session.RouteEvent;

/**
 * Handles one route event per call.
 */
public interface EventHandler {
	public abstract void handleEvent(RouteEvent routeEvent);
}
