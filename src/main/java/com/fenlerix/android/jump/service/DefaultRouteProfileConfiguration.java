package com.fenlerix.android.jump.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.services.valrilin.RouteProfileConfiguration;

import java.util.Map;

public class DefaultRouteProfileConfiguration implements RouteProfileConfiguration {
    private CoyoteApplication application;

    public DefaultRouteProfileConfiguration(CoyoteApplication coyoteApplication) {
        this.application = coyoteApplication;
    }

    @Override
    public Map<Integer, Integer> getProfileMap() {
        // Read from the engine's current app profile on every call, not cached, so profile updates
        // show on the next call.
        return application.getValriLin().getAppProfileModel().getBestRouteMinGainInMinutes();
    }
}
