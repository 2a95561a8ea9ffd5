/*
 * Shows an Android Auto toast when the reported country changes. start and stop add and remove
 * this object as a listener of the country update service. Each update with a usable code is
 * compared with the last code kept, and the toast appears only on a change away from an earlier
 * usable code.
 */
package country2

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.fenlerix.android.R
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService

/**
 * Manage the user alert in Android Auto when the current country change
 */
class CountryChangeNotifier(
    private val carContext: CarContext,
    private val countryServerUpdateService: CountryServerUpdateService
) : PlaybackControl, CountryServerUpdateService.CountryServerUpdateListener {

    /**
     * The last usable code seen; it stays null until the first usable code arrives, and that first
     * code is stored without a toast.
     */
    private var currentCountryCode: String? = null

    override fun start() {
        countryServerUpdateService.addListener(this)
    }

    override fun stop() {
        countryServerUpdateService.removeListener(this)
    }

    override fun onCountryUpdated(countryCode: String, level: CountryServerUpdateService.ServiceLevel) {
        if (validCountryCode(countryCode)) {
            when {
                // A repeat of the stored code falls through and changes nothing.
                currentCountryCode != countryCode -> {
                    when {
                        validCountryCode(currentCountryCode) -> {
                            CarToast.makeText(carContext, R.string.android_auto_country_changed, CarToast.LENGTH_SHORT).show()
                            currentCountryCode = countryCode
                        }
                        else -> {
                            // The first valid code is recorded here.
                            currentCountryCode = countryCode
                        }
                    }
                }
            }
        }
    }

    /**
     * Null, empty and the literal "NONE" all count as no country.
     */
    private fun validCountryCode(code: String?): Boolean {
        return (code != null && code.isNotEmpty() && code != "NONE")
    }
}
