/*
 * Wraps a platform locale so that equality, hashing and text form all rest on its language tag
 * alone. Two instances holding different platform objects but the same tag are therefore equal.
 */
package locale

class AppLocale(val platformLocale: PlatformLocale) {
    val languageTag: String
        get() = platformLocale.languageTag

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is AppLocale) {
            return false
        }

        if (this === other) {
            return true
        }

        return languageTag.equals(other.languageTag)
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object
}
