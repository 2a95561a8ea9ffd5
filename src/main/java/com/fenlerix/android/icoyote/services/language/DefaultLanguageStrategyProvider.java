/*
 * Chooses the app language: the language reported by the locale notifier if it is in the supported
 * list, otherwise the fallback language. The constructor rejects a fallback that is not itself
 * supported. As a result, getLanguage returns either a matched reported language or a fallback
 * that passed the same check.
 */
package com.fenlerix.android.icoyote.services.language;

import com.fenlerix.coyote.services.language.LanguageStrategyProvider;
import com.fenlerix.coyote.services.language.LocaleNotifierService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultLanguageStrategyProvider implements LanguageStrategyProvider {

    private final Logger logger = LoggerFactory.getLogger(DefaultLanguageStrategyProvider.class.getSimpleName());
    private String[] supportedLanguages;
    private String fallbackLanguage;
    private LocaleNotifierService localeNotifier;

    public DefaultLanguageStrategyProvider(String fallbackLanguage,
                                           String[] supportedLanguages,
                                           LocaleNotifierService localeNotifier) {
        this.fallbackLanguage = fallbackLanguage;
        this.supportedLanguages = supportedLanguages;
        this.localeNotifier = localeNotifier;

        // Fails fast: a null fallback, or one missing from supportedLanguages, throws here instead
        // of surfacing later in getLanguage.
        if(!this.isSupported(this.fallbackLanguage)) {
            throw new IllegalStateException("fallback language should be included in the supported languages");
        }
    }

    @Override
    public final String getLanguage() {
        // The notifier is asked on each call, so a locale change needs no rebuild; e.g. a reported
        // "de" with supported {"en","fr"} and fallback "en" returns "en".
        String language = localeNotifier.getLanguage2();

        if (isSupported(language)) {
            return language;
        }

        return this.fallbackLanguage;
    }

    private boolean isSupported(String language) {
        // A null language is logged as an error and treated as unsupported, which sends
        // getLanguage to the fallback.
        if (language == null) {
            logger.error("invalid language provided: is null");
            return false;
        }

        // Matching ignores case, so "FR" matches a configured "fr". An empty supported array makes
        // every language unsupported, so the constructor throws.
        for (String iterationLanguage : supportedLanguages) {
            if (language.equalsIgnoreCase(iterationLanguage)) {
                logger.info(language + " is supported by the app");
                return true;
            }
        }

        logger.info(language + " is not supported by the app");
        return false;
    }


}
