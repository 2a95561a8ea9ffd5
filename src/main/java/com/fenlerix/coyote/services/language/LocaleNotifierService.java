package com.fenlerix.coyote.services.language;

/**
 *  Internal service to keep application language synchronized.
 */
public interface LocaleNotifierService {
    /**
     *  Listener for notifications about locale change.
     */
    interface LocaleNotifierServiceListener {
    }

    /**
     * Get the current language
     * @return the current language
     */
    String getLanguage2();
}
