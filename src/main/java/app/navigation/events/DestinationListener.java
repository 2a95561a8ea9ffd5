/*
 * Callback for a selected destination, with a marker interface for the item type.
 */
package app.navigation.events;

public interface DestinationListener {

    void onDestinationSelected(DestinationItem item);

    interface DestinationItem {
    }
}
