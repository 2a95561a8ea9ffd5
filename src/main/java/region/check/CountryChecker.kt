package region.check

import android.annotation.SuppressLint
import country.CountryCodeProvider
import vigilance.VigilanceAvailabilityService

@SuppressLint("CheckResult")
class CountryChecker(
    private val countryService: CountryCodeProvider
) : VigilanceAvailabilityService {

    /**
     * True when the provider's country code is FR or BE, ignoring case; the provider is queried
     * once per check.
     */
    override val isFranceOrBelgium: Boolean
        get() = countryService.getCountryCode().equals("FR", true)
                || countryService.getCountryCode().equals("BE", true)
}
