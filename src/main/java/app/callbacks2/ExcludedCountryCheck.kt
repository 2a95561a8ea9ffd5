package app.callbacks2

import country3.UserCountryRepository

/**
 * Returns true if country is NOT France or Germany.
 */
class ExcludedCountryCheck(
    private val userCountryRepository: UserCountryRepository
) : BoolCallback {

    override fun invoke(): Boolean {
        val countryCode = userCountryRepository.getCountryCode()
        // The match is case-sensitive, so lowercase "fr" or "de" also returns true.
        return !(countryCode == "FR" || countryCode == "DE")
    }
}
