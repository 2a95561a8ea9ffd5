/*
 * Builds DefaultPositionProvider instances that share one positioning service and app profile.
 */
package com.fenlerix.android.icoyote.services.position;

import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.services.position.PositionProvider;
import com.fenlerix.coyote.services.position.PositionProviderFactory;
import com.fenlerix.library.common.model.profile.AppProfileModel;

public class DefaultPositionProviderFactory implements PositionProviderFactory {
    private PositioningService positioningService;
    private AppProfileModel profile;

    public DefaultPositionProviderFactory(PositioningService positioningService, AppProfileModel profile) {
        this.positioningService = positioningService;
        this.profile = profile;
    }

    @Override
    public PositionProvider createProvider(PositionProvider.PositionProviderListener listener) {
        // Each call makes a new provider that registers itself with the positioning service at
        // once and stays registered until its pause is called.
        return new DefaultPositionProvider(positioningService, profile, listener);
    }
}
