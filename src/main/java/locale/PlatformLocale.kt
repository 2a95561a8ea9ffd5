package locale

/**
 * A locale of the platform, known by its BCP 47 language tag.
 */
interface PlatformLocale {
    val languageTag: String
}
