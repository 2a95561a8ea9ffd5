/*
 * Declares a service that takes listeners to be called through onDirtyLanguageChanged whenever
 * that change happens.
 */
package com.fenlerix.android.icoyote.services.language;

public interface DirtyLanguageChangeService {
    interface DirtyLanguageChangeListener {
        void onDirtyLanguageChanged();
    }

    void addListener(DirtyLanguageChangeListener dirtyLanguageChangeListener);
}
