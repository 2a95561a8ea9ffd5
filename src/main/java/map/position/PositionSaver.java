package map.position;

import io.reactivex.Completable;

import mapdata.MapPackage2;

public interface PositionSaver {
    /**
     * Returns the save as a Completable rather than a plain result.
     */
    Completable savePosition(MapPackage2 position);
}
