package com.fenlerix.coyote.services.language;

/**
 * Gives the language the app should use.
 */
public interface LanguageStrategyProvider {
    String getLanguage();
}
