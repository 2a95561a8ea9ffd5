/*
 * Upper-cases the route controller's end name with the root locale and falls back to "FR" when
 * that name is null or empty.
 */
package country3

import app.route.RouteController
import java.util.Locale

class CountryCodeProvider(private val telephonyIdProvider: RouteController) : UserCountryRepository {
    override fun getCountryCode(): String {
        val countryCode = telephonyIdProvider.getEndName()
        return if (!countryCode.isNullOrEmpty()) countryCode.uppercase(Locale.ROOT) else "FR"
    }
}
