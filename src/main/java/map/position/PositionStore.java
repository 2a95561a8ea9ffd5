package map.position;

import io.reactivex.Observable;

import mapdata.StoredPosition;

public interface PositionStore {
    /**
     * Reactive stream of the stored position, alongside the synchronous getPosition.
     */
    Observable<StoredPosition> getPositionStream();
    void setPosition(StoredPosition newPosition);

    /**
     * Get the current position
     */
    StoredPosition getPosition();

    void clearPosition();
}
