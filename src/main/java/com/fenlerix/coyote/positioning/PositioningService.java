/*
 * Contract for a positioning service: callers read the current, last known or latest position
 * directly, or follow processed and raw positions as RxJava Observables, and register listeners,
 * tick handlers and position processors before or after start.
 */
package com.fenlerix.coyote.positioning;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import io.reactivex.Observable;

public interface PositioningService {
    /**
     * The annotation allows null here, so callers must check the result before use.
     */
    @Nullable
    DynamicMapPosition getCurrentPosition();
    DynamicMapPosition getLastKnownPosition();
    DynamicMapPosition getPosition();
    Observable<DynamicMapPosition> positionStream();
    Observable<DynamicMapPosition> rawPositionStream();

    void setPositionManager(CCPPositionManager positionManager);
    boolean isActive();
    void addListener(PositioningServiceListener listener);
    void registerListener(PositioningServiceListener listener);
    void start();
    void addPositionProcessor(PositionProcessor processor);
    int getState();
    void addPositionListener(CPPPositionListener listener);
    void removePositionListener(CPPPositionListener listener);
    void removeListener(PositioningServiceListener listener);
    void detachListener(PositioningServiceListener listener);
    void setTickHandler(PositionTickHandler tickHandler);
}
