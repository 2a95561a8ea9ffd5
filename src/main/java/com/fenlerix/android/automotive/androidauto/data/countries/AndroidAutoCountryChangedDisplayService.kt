/*
 * Shows a long car toast when the reported country moves from one valid country to another. start
 * and stop add and remove this object as an update listener, and lastCountryCode keeps the last
 * valid code seen.
 */
package com.fenlerix.android.automotive.androidauto.data.countries

import androidx.car.app.CarContext
import androidx.car.app.CarToast

import com.fenlerix.android.R
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService

class AndroidAutoCountryChangedDisplayService(private val carContext: CarContext,
                                              private val countryServerUpdateService: CountryServerUpdateService)
    : CountryChangedDisplayService, CountryServerUpdateService.CountryServerUpdateListener {

    private var lastCountryCode: String? = null

    override fun start() {
        countryServerUpdateService.addListener(this)
    }

    override fun stop() {
        countryServerUpdateService.removeListener(this)
    }

    override fun onCountryUpdated(countryCode: String,
                    level: CountryServerUpdateService.ServiceLevel?) {
        // Invalid codes are ignored and leave lastCountryCode unchanged. For example, FR, NONE, DE
        // shows one toast, for FR to DE, because the first valid code is only stored.
        if (isValidCountry(countryCode) && lastCountryCode != countryCode) {
            if (isValidCountry(lastCountryCode)) {
                // a known country was left: tell the user
                CarToast.makeText(carContext, R.string.android_auto_country_changed, CarToast.LENGTH_LONG).show()
            }
            lastCountryCode = countryCode
        }
    }

    private fun isValidCountry(country: String?): Boolean
    {
        // Null, empty and the literal NONE count as no country.
        return country != null && country.isNotEmpty() && country != "NONE"
    }
}
