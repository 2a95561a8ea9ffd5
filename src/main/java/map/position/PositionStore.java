/*
 * Holds a current map package position that can be set, read, cleared and observed.
 */
package map.position;

import io.reactivex.Observable;

import mapdata.MapPackage2;

public interface PositionStore {
    Observable<MapPackage2> getPositionStream();
    void setPosition(MapPackage2 newPosition);

    /**
     * Get the current position
     */
    MapPackage2 getPosition();

    void clearPosition();
}
