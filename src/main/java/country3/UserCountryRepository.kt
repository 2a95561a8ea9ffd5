package country3

/**
 * The user's country, as an upper-case ISO code (e.g. "FR", "BE").
 */
interface UserCountryRepository {
    fun getCountryCode(): String
}
