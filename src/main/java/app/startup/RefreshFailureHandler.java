package app.startup;

/**
 * Told when the engine could not refresh the user's session.
 */
public interface RefreshFailureHandler {
    void onRefreshFailure();
}
