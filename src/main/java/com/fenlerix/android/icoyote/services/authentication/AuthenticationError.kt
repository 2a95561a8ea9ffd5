/*
 * Pairs an AuthenticationErrorCode with a message as a throwable Error.
 */
package com.fenlerix.android.icoyote.services.authentication

data class AuthenticationError(val authErrorCode: AuthenticationErrorCode, override val message: String): kotlin.Error()
