package app.map.offline2;

import io.reactivex.m_2;

public interface MapManager {
    void addListener(MapOperationListener listener);
    m_2<Boolean> observeBusy();
    /**
     * Each call returns a new controller bound to the given listener.
     */
    MapPackageController createController(MapOperationListener listener);
}
