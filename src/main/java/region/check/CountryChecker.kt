/*
 * Reports the service as available only when the provider's country code is FR or BE, ignoring
 * case.
 */
package region.check

import android.annotation.SuppressLint
import country.CountryCodeProvider
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService

@SuppressLint("CheckResult")
class CountryChecker(
    private val countryService: CountryCodeProvider
) : VigilanceAvailabilityService {

    /**
     * getCountryCode is called a second time when the first check fails.
     */
    override fun isAvailable(): Boolean =
        countryService.getCountryCode().equals("FR", true)
                || countryService.getCountryCode().equals("BE", true)
}
