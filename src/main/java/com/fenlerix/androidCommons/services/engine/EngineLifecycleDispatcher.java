package com.fenlerix.androidCommons.services.engine;

/**
 * Interface allowing to register a {@link EngineLifecycleListener}
 * to know when the engine is started.
 */
public interface EngineLifecycleDispatcher {

    /**
     * Listener interface to get called when the engine is started
     */
    interface EngineLifecycleListener {
        /**
         * Called once the engine is started
         */
        void onEngineStarted();
    }

    /**
     * Add a new listener to know when the engine is started.
     * If already started, will call {@link EngineLifecycleListener#onEngineStarted()} immediately.
     * @param listener to register
     */
    void addListener(EngineLifecycleListener listener);
}
