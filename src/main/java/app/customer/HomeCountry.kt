/*
 * Wraps a country key; getDefault always returns one shared "default" instance.
 */
package app.customer

data class HomeCountry(val countryKey: String) {
    companion object {
        private val DEFAULT = HomeCountry("default")
        fun getDefault(): HomeCountry {
            return DEFAULT
        }
    }
}
