package app.customer

/**
 * Gives the user's home country.
 */
interface CountryProvider {
    val country: HomeCountry
}
