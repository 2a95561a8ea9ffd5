package session;

/**
 * A navigation session that route handlers are bound to; the navigation service is one.
 */
public interface RouteSession {
}
