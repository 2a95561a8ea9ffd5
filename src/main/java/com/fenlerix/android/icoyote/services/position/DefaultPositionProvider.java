/*
 * Turns raw positioning updates into a thinned stream of positions for one listener. The provider
 * registers with the positioning service on construction and stays attached until pause detaches
 * it. A position is forwarded when no valid one has been forwarded yet, or when it lies farther
 * than the profile's route-recompute distance from the last forwarded one.
 */
package com.fenlerix.android.icoyote.services.position;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.position.PositionProvider;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.utils.commons.Distance;

public class DefaultPositionProvider implements PositionProvider, PositioningServiceListener {
    private PositioningService positioningService;
    private PositionProviderListener listener;
    /**
     * Holds the last forwarded position, not the last received one, so small steps add up: with a
     * 50 m threshold, two 30 m moves in a straight line drop the first and forward the second,
     * which is 60 m away.
     */
    private DynamicMapPosition lastPosition = InvalidDynamicMapPosition.INSTANCE;
    private AppProfileModel profile;

    DefaultPositionProvider(PositioningService positioningService, AppProfileModel profile, PositionProviderListener listener) {
        this.positioningService = positioningService;
        this.listener = listener;
        this.profile = profile;
        positioningService.addListener(this);
    }

    @Override
    public void onPositionChanged(DynamicMapPosition position) {
        if (lastPosition.isValid()) {
            Distance distance = DistanceHelper.distanceBetween(lastPosition, position);

            // On ne notifie le changement que si la distance avec la précédente est plus importante que la distance de recalcul
            if (!distance.isLongerThan(Distance.fromMeters(profile.getRecomputeRouteDistance()))) {
                return;
            }
        }

        Position notifiedPosition = PositionHelper.createPosition(position.getLatitude(), position.getLongitude());

        // Read once into a local so the null check and the call use the same reference.
        PositionProviderListener lst = this.listener;
        if (lst != null) {
            lst.onPositionChanged(notifiedPosition);
        }
        // Updated even when no listener is set, so the threshold keeps measuring from the last
        // accepted position.
        lastPosition = position;
    }

    @Override
    public void pause() {
        positioningService.detachListener(this);
    }
}
