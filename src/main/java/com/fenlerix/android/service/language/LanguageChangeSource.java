/*
 * Registers listeners that get a no-argument callback when the language changes.
 */
package com.fenlerix.android.service.language;

public interface LanguageChangeSource {

    void addListener(LanguageChangeListener languageChangeListener);

    interface LanguageChangeListener {
        void onLanguageChanged();
    }
}
