/*
 * Receives route update events as untyped objects.
 */
package listener;

public interface EventHandler {
	public abstract void onRouteUpdated(Object routeEvent);
}
