/*
 * Picks a server-update poll interval from the service's country code: five seconds when the
 * upper-cased code is IT (so "it" also matches) and zero for every other code.
 */
package app.misc

import app.measure.Duration2
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService

class CountryUpdateChecker(
    private val countryServerUpdateService: CountryServerUpdateService
) {
    fun getPollInterval(): Duration2 {
        val upperCase = countryServerUpdateService.countryCode.uppercase()
        return if (upperCase == "IT")
            Duration2.ofSeconds(5)
        else
            Duration2.ZERO
    }
}
