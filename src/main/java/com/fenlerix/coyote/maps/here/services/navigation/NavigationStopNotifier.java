/*
 * Remembers the latest selected destination search item and resets it when navigation stops.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.navigation.events.DestinationSearchListener;
import app.navigation.events.NavigationStopSink;

public final class NavigationStopNotifier implements DestinationSearchListener, NavigationStopSink {
    private DestinationSearchListener.DestinationSearchItem item;

    @Override
    public final void notifyStop() {
        DestinationSearchListener.DestinationSearchItem destinationSearchItem = this.item;
        // Does nothing if no item has been selected yet.
        if (destinationSearchItem != null) {
            destinationSearchItem.reset();
        }
    }

    @Override
    public final void onDestinationSearchSelected(DestinationSearchListener.DestinationSearchItem updater) {
        // Each selection replaces the previous item, so notifyStop resets only the latest one.
        this.item = updater;
    }
}
