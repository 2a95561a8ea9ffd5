/*
 * Bridges the authentication library's callback into an RxJava Single. A success emits the token,
 * and an error becomes an AuthenticationError with the matching AuthenticationErrorCode and the
 * library's message. DefaultAuthenticationService creates a new instance for each getToken
 * subscription.
 */
package com.fenlerix.android.icoyote.services.authentication

import com.fenlerix.libraries.authentication.AuthCallback
import com.fenlerix.libraries.authentication.AuthErrorCode
import com.fenlerix.libraries.authentication.Token

import io.reactivex.SingleEmitter

/**
 * Class responsible to handle [AuthCallback] calls of [DefaultAuthenticationService] to emit a [Token] or an [AuthenticationError] in a Rx way
 * This class propagate the returned token or return an uniformized AuthenticationErrorCode
 */
internal class DefaultAuthenticationServiceTokenCallback(private val emitter: SingleEmitter<Token>, private val service: DefaultAuthenticationService) : AuthCallback {

    /**
     * The when lists each of the nine shown codes, with no else. Even auth_error_none is reported
     * as an error. auth_error_parsing_response maps to AUTH_ERROR_PARING_RESPONSE.
     */
    override fun onError(errorCode: AuthErrorCode, message: String) {
        emitter.onError(AuthenticationError(
            when (errorCode) {
                AuthErrorCode.auth_error_could_not_resolve_host -> AuthenticationErrorCode.AUTH_ERROR_COULD_NOT_RESOLVE_HOST
                AuthErrorCode.auth_error_none -> AuthenticationErrorCode.AUTH_ERROR_NONE
                AuthErrorCode.auth_error_ssl_ko -> AuthenticationErrorCode.AUTH_ERROR_SSL_KO
                AuthErrorCode.auth_error_failed_init -> AuthenticationErrorCode.AUTH_ERROR_FAILED_INIT
                AuthErrorCode.auth_error_request_failed -> AuthenticationErrorCode.AUTH_ERROR_REQUEST_FAILED
                AuthErrorCode.auth_error_from_server -> AuthenticationErrorCode.AUTH_ERROR_FROM_SERVER
                AuthErrorCode.auth_error_unauthorized -> AuthenticationErrorCode.AUTH_ERROR_UNAUTHORIZED
                AuthErrorCode.auth_error_parsing_response -> AuthenticationErrorCode.AUTH_ERROR_PARING_RESPONSE
                AuthErrorCode.auth_error_unknown -> AuthenticationErrorCode.AUTH_ERROR_UNKNOWN
            }, message
        ))
    }

    /**
     * Whichever of onSuccess or onError comes first terminates the Single.
     */
    override fun onSuccess(token: Token) {
        emitter.onSuccess(token)
    }

}
