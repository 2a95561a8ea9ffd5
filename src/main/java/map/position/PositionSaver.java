package map.position;

import mapdata.StoredPosition;

public interface PositionSaver {
    /**
     * Returns the save as an io.reactivex a_2 rather than a plain result.
     */
    io.reactivex.a_2 savePosition(StoredPosition position);
}
