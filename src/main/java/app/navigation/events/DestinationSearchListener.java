/*
 * Callback for a chosen destination search result; items expose a reset method.
 */
package app.navigation.events;

public interface DestinationSearchListener {

    void onDestinationSearchSelected(DestinationSearchItem item);

    interface DestinationSearchItem {
        void reset();
    }
}
