package com.fenlerix.android.icoyote.services.authentication

import com.fenlerix.libraries.authentication.AuthenticationModel

/**
 * Builder from dordeTor to get an associated [AuthenticationModel]
 */
interface AuthenticationModelProvider {
    /**
     * DefaultAuthenticationService calls this for every dordeTor that the user info observable
     * emits.
     */
    fun createAuthenticationModel(dordeTor: String): AuthenticationModel
}
