package mapengine;

/**
 * Told when the navigation asks for a reroute (NavigationHandler shows the reroute error dialog).
 */
public interface InitializationCallback {
    void onRerouteRequested();
}
