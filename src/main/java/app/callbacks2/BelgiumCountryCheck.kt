package app.callbacks2

import country3.UserCountryRepository

/**
 * Checks whether the user's country is Belgium.
 */
class BelgiumCountryCheck(
    private val userCountryRepository: UserCountryRepository
) : BoolAction {

    override fun invoke(): Boolean {
        // The match is exact and case-sensitive, so "be" returns false.
        return userCountryRepository.getCountryCode() == "BE"
    }
}
