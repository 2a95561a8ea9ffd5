/*
 * Receives each provider sample that PositionManager fans out through dispatchSample.
 */
package app.position.speed;

import app.positioning.model.DynamicPositionHolder;

public interface SampleObserver {
    void onSample(DynamicPositionHolder positionHolder);
}
