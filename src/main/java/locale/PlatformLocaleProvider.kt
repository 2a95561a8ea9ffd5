/*
 * Builds platform locales from java.util.Locale, either by tag or as a one-element list holding
 * the JVM default.
 */
package locale

import java.util.Locale
import lifecycle.ViewComponent

class PlatformLocaleProvider : LocaleProvider, ViewComponent {
    override fun createPlatformLocale(languageTag: String): PlatformLocale {
        return JavaPlatformLocale(Locale.forLanguageTag(languageTag))
    }

    override fun canHandle(languageTag: String): Boolean {
        // Reports no tag as handled, whatever its value.
        return false
    }

    override fun getCurrent(): List<PlatformLocale> {
        return listOf(JavaPlatformLocale(Locale.getDefault()))
    }

    override fun destroy() {
    }
}
