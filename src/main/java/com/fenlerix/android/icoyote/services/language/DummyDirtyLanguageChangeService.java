package com.fenlerix.android.icoyote.services.language;

/**
 * No operation version of {@link DirtyLanguageChangeService}.
 */
public class DummyDirtyLanguageChangeService implements DirtyLanguageChangeService {
    /**
     * Listeners are dropped, so onDirtyLanguageChanged is never called on them.
     */
    @Override
    public void addListener(DirtyLanguageChangeListener dirtyLanguageChangeListener) {
        // Empty
    }
}
