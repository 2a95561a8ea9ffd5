/*
 * Makes level crossings available only when the country code provider reports Spain.
 */
package app.spain

import android.annotation.SuppressLint
import country.CountryCodeProvider
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService

/**
 * Spain-specific level crossing availability service.
 */
@SuppressLint("CheckResult")
class SpainCountryCheck(
    private val countryService: CountryCodeProvider
) : LevelCrossingAvailabilityService {

    override fun isAvailable(): Boolean {
        val countryCode = countryService.getCountryCode()
        // The comparison ignores case, so "es" and "Es" count as Spain as well as "ES".
        return countryCode.equals("ES", ignoreCase = true)
    }
}
