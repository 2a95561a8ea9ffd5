package com.fenlerix.android.app;

/**
 * The host of the startup task queue: the sequence whose tasks it runs.
 */
public final class StartupAppController implements StartupTaskQueue.StartupHost {

    final AppInitializer2 sequenceController;

    public StartupAppController(AppInitializer2 sequenceController) {
        this.sequenceController = sequenceController;
    }
}
