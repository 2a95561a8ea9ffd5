package com.fenlerix.coyote.services.myaccount

/**
 * User home country, identified by its key
 */
data class HomeCountry(val countryKey: String) {
    companion object {
        /**
         * Shared instance with key "default". As a data class, any HomeCountry("default") is equal
         * to it.
         */
        val default = HomeCountry("default")
    }
}
