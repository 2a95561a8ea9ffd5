/*
 * Registry where NavigationListeners subscribe to indexed insert, change, remove and clear events
 * carrying distances; it also exposes a LocationProvider.
 */
package navigation2;

import app.measure.Distance2;

import location.LocationProvider;

public interface NavigationListenerRegistry {

    void addListener(NavigationListener navigationListener);

    void removeListener(NavigationListener navigationListener);

    LocationProvider getLocationProvider();

    interface NavigationListener {

        void onItemInserted(int index, Distance2 distance);

        void onItemChanged(int index, Distance2 distance);

        void onItemRemoved(int index);

        void onCleared();

    }

}
