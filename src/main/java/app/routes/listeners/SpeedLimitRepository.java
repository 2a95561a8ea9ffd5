package app.routes.listeners;

/**
 * Told the route that a navigation starts on.
 *
 * @param <T> the route type
 */
public interface SpeedLimitRepository<T> {
    void onRouteUpdated(T route);
}
