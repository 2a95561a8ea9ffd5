/*
 * Reports whether map engine initialization succeeded, passing the engine's error value on
 * failure.
 */
package com.fenlerix.android.jump.service.here.listener;

import com.here.android.mpa.common.OnEngineInitListener;

/**
 * Callback to MapEngine
 */
public interface MapEngineInitListener {
    void onEngineInitialized();
    void onEngineInitError(OnEngineInitListener.Error error);

}
