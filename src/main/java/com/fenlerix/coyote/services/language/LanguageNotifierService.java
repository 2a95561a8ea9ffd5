package com.fenlerix.coyote.services.language;

import java.util.Locale;

/**
 * Language notifier service to listen modification in language.
 */
public interface LanguageNotifierService {
    /**
     * @return {@link java.util.Locale}
     */
    Locale getLocale();

    /**
     * onLanguageChanged carries no locale, so the listener reads the new language through
     * getLocale.
     */
    interface LanguageNotifierServiceListener {
        /**
         * Notify listener a language change
         */
        void onLanguageChanged();
    }

    /**
     * Add a language listener
     * @param languageNotifierServiceListener the listener to add
     */
    void addListener(LanguageNotifierServiceListener languageNotifierServiceListener);
}
