/*
 * Throttles raw positions: the listener registers with the position service on construction and
 * reports a position only when it lies farther than the profile's recompute distance from the last
 * reported one. That last position starts out invalid, so the first update is accepted.
 */
package app.position.tracking;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.library.common.model.profile.AppProfileModel;

import app.distance.DistanceUtils;
import com.fenlerix.coyote.services.position.PositionHelper;
import app.measure.Distance2;
import app.positioning.source.PositionSource;
import app.position.speed.PositionObserver;
import app.position.speed.PositionService;

public final class PositionListener implements PositionSource, PositionObserver {

    private PositionService              registry2;
    private PositionSource.PositionCallback callback;
    private DynamicMapPosition lastPosition;
    private AppProfileModel profile2;

    PositionListener(PositionService registry,
                     AppProfileModel appProfileModel,
                     PositionSource.PositionCallback callback) {
        this.lastPosition = InvalidDynamicMapPosition.INSTANCE;
        this.registry2    = registry;
        this.callback    = callback;
        this.profile2    = appProfileModel;
        this.registry2.addRawObserver(this);
    }


    @Override
    public final void onPosition(final DynamicMapPosition position) {
        // Only report a position once it is farther than the recompute distance from the last reported one
        if (lastPosition.isValid()) {
            // The threshold is read from the profile on every update, so a changed setting applies
            // from the next position on.
            Distance2 threshold = Distance2.fromMeters(profile2.getRecomputeRouteDistance());

            // The test is strictly greater. With a 50 m threshold, a 30 m move is dropped and
            // lastPosition stays put, so a further 30 m in the same direction (60 m from it) is
            // reported.
            if (!DistanceUtils.distanceBetween(lastPosition, position).isGreaterThan(threshold)) {
                return;
            }
        }

        Position newPosition = PositionHelper.createPosition(position.getLatitude(),
                position.getLongitude());

        PositionCallback _callback = callback;

        // With no callback, the position is still stored as the new reference.
        if (_callback != null) {
            _callback.onPositionChanged(newPosition);
        }

        // The position is stored even if invalid; while the stored one is invalid, every update is
        // reported.
        lastPosition = position;
    }

    /**
     * Stops listening to position updates.
     */
    public final void unregister() {
        registry2.removeRawObserver(this);
    }

}
