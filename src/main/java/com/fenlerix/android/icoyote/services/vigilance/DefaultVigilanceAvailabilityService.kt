/*
 * Reports vigilance as available only when CountryService's country code is FR or BE, compared
 * case-insensitively, so "fr" and "Be" also match.
 */
package com.fenlerix.android.icoyote.services.vigilance

import android.annotation.SuppressLint

import com.fenlerix.androidCommons.services.country.CountryService
import com.fenlerix.coyote.services.vigilance.VigilanceAvailabilityService

@SuppressLint("CheckResult")
class DefaultVigilanceAvailabilityService(
    private val countryService: CountryService
): VigilanceAvailabilityService {

    override fun isAvailable(): Boolean {
        return countryService.countryCode.equals("FR", true) || countryService.countryCode.equals("BE", true)
    }
}
