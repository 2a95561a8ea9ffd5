package country3

/**
 * The user's country, as an upper-case ISO code.
 */
interface UserCountryRepository {
    fun getCountryCode(): String
}
