package locale

/**
 * Gives the platform's locales: one built from a language tag, and the ones in use now.
 */
interface LocaleProvider {
    fun createPlatformLocale(languageTag: String): PlatformLocale

    fun getCurrent(): List<PlatformLocale>
}
