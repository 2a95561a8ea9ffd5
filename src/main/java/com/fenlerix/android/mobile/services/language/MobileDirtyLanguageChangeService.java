/*
 * Tells one registered listener that the language changed each time the map engine reports it is
 * ready. The constructor subscribes to the engine's init events, so the listener hears only about
 * later onEngineReady calls. The started and error events are ignored.
 */
package com.fenlerix.android.mobile.services.language;

import com.fenlerix.android.icoyote.services.language.DirtyLanguageChangeService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;

/**
 * Defines a service that notifies its listener of a dirty language change once the map engine is ready.
 */
public class MobileDirtyLanguageChangeService implements DirtyLanguageChangeService, MapEngineInitListener {


    private DirtyLanguageChangeListener listener;

    public MobileDirtyLanguageChangeService(MapEngineLifecycleObservable mapEngineLifecycleObservable) {
        mapEngineLifecycleObservable.addInitListener(this);
    }

    @Override
    public void addListener(DirtyLanguageChangeListener listener) {
        // Replaces any earlier listener, so only the last one set is notified; with none set,
        // onEngineReady does nothing.
        this.listener = listener;
    }

    @Override
    public void onEngineStarted() {

    }

    @Override
    public void onEngineReady() {
        if (this.listener != null) {
            this.listener.onDirtyLanguageChanged();
        }
    }

    @Override
    public void onEngineError(MapEngineError error) {

    }
}
