package app.offline.maps;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapPackage2;
import offlinemaps.OfflineMapsManager;

/**
 * State Pattern for the OfflineMapManager
 *
 */
public interface OfflineMapState {

    /**
     * Method allowing to find root map package related to OfflineMapState implementation.
     * @return map package retrieved by state implementation
     */
    MapPackage2 getMapPackage();

    /**
     * Allows adding {@code MapOperationListener}
     * @param listener {@code MapOperationListener} to be added
     */
    void addObserver(MapOperationListener listener);

    /**
     * Method allow to initiate content of current offline map state : aka send request
     * to offline map manager
     * @param offlineMapsManager the manager used to execute the request
     */
    void accept(OfflineMapsManager offlineMapsManager);
}
