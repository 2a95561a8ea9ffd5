package com.fenlerix.android.icoyote.services.levelcrossing

import android.annotation.SuppressLint

import com.fenlerix.androidCommons.services.country.CountryService
import com.fenlerix.coyote.services.levelcrossing.LevelCrossingAvailabilityService

/**
 * Lint's CheckResult warnings about ignored return values are turned off for the whole class.
 */
@SuppressLint("CheckResult")
class DefaultLevelCrossingAvailabilityService(
    private val countryService: CountryService
) : LevelCrossingAvailabilityService {

    /**
     * Level crossing alerts are Spanish, as in SpainCountryCheck: only the ES country code (any
     * case) makes them available.
     */
    override fun isAvailable(): Boolean = countryService.countryCode.equals("ES", ignoreCase = true)
}
