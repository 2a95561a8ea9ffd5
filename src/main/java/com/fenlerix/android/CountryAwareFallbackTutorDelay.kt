/*
 * Supplies the fallback tutor delay from the current country code, recomputed on every read: five
 * seconds when the code is "IT" in any letter case, otherwise zero.
 */
package com.fenlerix.android

import com.fenlerix.coyote.services.alerting.FallbackTutorDelay
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.utils.commons.Duration

class CountryAwareFallbackTutorDelay(private val countryServerUpdateService: CountryServerUpdateService) : FallbackTutorDelay {
    override val delay get() =
        when (countryServerUpdateService.getCountryCode().uppercase()) {
            "IT" -> Duration.ofSeconds(5)
            else -> Duration.ZERO
        }
}
