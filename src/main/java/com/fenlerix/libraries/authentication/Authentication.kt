/*
 * Contract for starting the authentication service over a storage path and asking it for tokens
 * through a callback.
 */
package com.fenlerix.libraries.authentication

interface Authentication {
    fun start(path: String, authenticationModel: AuthenticationModel): Error

    fun start(
        path: String,
        authenticationModel: AuthenticationModel,
        authenticationUrlOverload: AuthenticationUrlOverload?
    ): Error

    fun getToken(context: String, reason: Reason, authCallback: AuthCallback): Error

    val apiVersion: String

}
