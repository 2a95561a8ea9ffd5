/*
 * Holds a typed value that can be enabled, read and bound to a RouteSession.
 */
package listener;

import session.RouteSession;

public interface ValueHolder<T> {
	void setEnabled(boolean enabled);

	T getValue();

	void bind(RouteSession routeSession);
}
