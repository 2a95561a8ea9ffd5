package app.listener;

/**
 * A request, from outside the app, to navigate somewhere (see ExternalNavigationRequest).
 */
public interface NavigationRequest {
}
