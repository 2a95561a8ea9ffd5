package com.fenlerix.coyote.maps.here.services.startup;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListenerAdapter;

import java.util.concurrent.CountDownLatch;

/**
 * Releases the startup task waiting on the map engine once the engine has finished its
 * initialization, ready or failed, and stops listening.
 */
class CountDownInitListener extends MapEngineInitListenerAdapter {
    private final HereEngineStartupTask task;
    private final CountDownLatch latch;

    CountDownInitListener(HereEngineStartupTask task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override
    public void onEngineReady() {
        release();
    }

    @Override
    public void onEngineError(MapEngineError error) {
        release();
    }

    private void release() {
        task.lifecycleObservable.removeInitListener(this);
        latch.countDown();
    }
}
