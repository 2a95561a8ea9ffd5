package com.fenlerix.androidCommons.services.engine;

/**
 * Interface allowing to notify that the engine started to every {@link EngineLifecycleDispatcher.EngineLifecycleListener}.
 */
public interface EngineLifecycleNotifier {
    /**
     * Notify the registered {@link EngineLifecycleDispatcher.EngineLifecycleListener}
     * that the engine is ready
     */
    void notifyStarted();

}
