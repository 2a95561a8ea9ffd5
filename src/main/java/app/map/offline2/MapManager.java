/*
 * Entry point for offline map work: listener registration, a busy-state stream, and a
 * MapPackageController built per listener.
 */
package app.map.offline2;

import io.reactivex.Observable;

public interface MapManager {
    void addListener(MapOperationListener listener);
    void removeListener(MapOperationListener listener);
    Observable<Boolean> observeBusy();
    MapPackageController createController(MapOperationListener listener);
}
