/*
 * Startup step that ensures the map engine is initialized before startup moves on. It wraps
 * waitForEngine in an ActionStartupTask and forwards execute and getName to it. waitForEngine
 * returns immediately when the engine is already initialized. Otherwise it registers a listener
 * holding a one-count latch, asks MapBusinessManager to initialize with the stored context, and
 * blocks the calling thread on that latch.
 */
package com.fenlerix.coyote.maps.here.services.startup;

import android.content.Context;

import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.services.startup.ActionStartupTask;
import com.fenlerix.coyote.services.startup.StartupTask;

import java.util.concurrent.CountDownLatch;

public class HereEngineStartupTask implements StartupTask {

    private Context context;
    private MapBusinessManager mapBusinessManager;
    MapEngineLifecycleObservable lifecycleObservable;
    private ActionStartupTask startupTask;

    public HereEngineStartupTask(Context context, MapBusinessManager mapBusinessManager, MapEngineLifecycleObservable lifecycleObservable) {
        this.context = context;
        this.mapBusinessManager = mapBusinessManager;
        this.lifecycleObservable = lifecycleObservable;
        // The action captures this instance, so waitForEngine reads its fields when the task
        // executes, not at construction.
        startupTask = new ActionStartupTask(() -> waitForEngine(this), "Start Here engine");
    }

    @Override
    public void execute(TaskSuccessHandler onSuccess, TaskFailureHandler onFailure) {
        startupTask.execute(onSuccess, onFailure);
    }

    @Override
    public String getName() {
        return startupTask.getName();
    }

    public static void waitForEngine(HereEngineStartupTask sender) {
        if(!sender.lifecycleObservable.isInitialized()) {
            // A count of 1 means a single countdown from the init listener releases the wait.
            final CountDownLatch latch = new CountDownLatch(1);
            // wait for engine init
            sender.lifecycleObservable.addInitListener(new CountDownInitListener(sender, latch) );
            // start engine
            sender.mapBusinessManager.initialize(sender.context);
            try {
                // block thread until the engine is initialized
                latch.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the IllegalStateException leaves
                // waitForEngine, so callers further up can still see the interruption.
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for engine initialization", e);
            }
        }
    }
}
