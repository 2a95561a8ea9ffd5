package com.fenlerix.libraries.authentication

/** Helper class to get access to Authentication API version */
object Version {
    /**
     * Returned by AuthenticationApi.apiVersion.
     */
    const val API: String = "1.3.0"
}
