package navigation;

/**
 * Holds the one handler that follows the selected destination (NavigationEventHandler registers
 * itself while the map engine runs and clears the registration with null).
 */
public interface NavigationHandlerRegistry {
    void onDestinationSelected(Handler handler);

    interface Handler {
    }
}
