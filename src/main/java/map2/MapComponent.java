/*
 * Component set up with a Context, given a map of type T, and notifying Observer2 instances added
 * through addObserver.
 */
package map2;

import android.content.Context;

public interface MapComponent<T> {

    public interface Observer2 {
        void onMapComponentStarted();

        void unregisterNavigationListener();
    }

    void initialize(Context context);

    void addObserver(Observer2 observer);

    void attachMap(T map);

    void removeObserver(Observer2 observer);
}
