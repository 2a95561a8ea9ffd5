package map.position;

import io.reactivex.m_2;

import mapdata.StoredPosition;

public interface PositionStore {
    /**
     * Reactive stream of the stored position, alongside the synchronous getPosition.
     */
    m_2<StoredPosition> getPositionStream();
    void setPosition(StoredPosition newPosition);

    /**
     * Get the current position
     */
    StoredPosition getPosition();

    void clearPosition();
}
