/*
 * Implements MapEngineInitListener with both callbacks doing nothing, so a subclass can override
 * just the one it needs.
 */
package com.fenlerix.android.jump.service.here;

import com.fenlerix.android.jump.service.here.listener.MapEngineInitListener;
import com.here.android.mpa.common.OnEngineInitListener;

public class MapEngineInitAdapter implements MapEngineInitListener {
    @Override
    public void onEngineInitError(OnEngineInitListener.Error error) {
        // nothing
    }

    @Override
    public void onEngineInitialized() {
        // nothing
    }
}
