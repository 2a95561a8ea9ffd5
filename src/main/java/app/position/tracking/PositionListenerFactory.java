/*
 * Builds position sources bound to one shared position service and profile. Each createSource call
 * returns a new PositionListener that registers with the service at once and keeps receiving
 * updates until its unregister is called.
 */
package app.position.tracking;

import com.fenlerix.library.common.model.profile.AppProfileModel;

import app.positioning.source.PositionSource;
import app.positioning.source.PositionSourceFactory;
import app.position.speed.PositionService;

public final class PositionListenerFactory implements PositionSourceFactory {

    private AppProfileModel profile;
    private PositionService registry;

    public PositionListenerFactory(PositionService registry,
                               AppProfileModel profile) {
        this.registry = registry;
        this.profile = profile;
    }

    @Override
    public final PositionSource createSource(PositionSource.PositionCallback callback) {
        return new PositionListener(registry, profile, callback);
    }
}
