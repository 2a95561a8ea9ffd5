/*
 * Codes that DefaultAuthenticationServiceTokenCallback maps one-to-one from the library's
 * AuthErrorCode values when a token request fails.
 */
package com.fenlerix.android.icoyote.services.authentication

enum class AuthenticationErrorCode {
    AUTH_ERROR_NONE,
    AUTH_ERROR_SSL_KO,
    AUTH_ERROR_FAILED_INIT,
    AUTH_ERROR_REQUEST_FAILED,
    AUTH_ERROR_FROM_SERVER,
    AUTH_ERROR_UNAUTHORIZED,
    AUTH_ERROR_COULD_NOT_RESOLVE_HOST,
    AUTH_ERROR_PARING_RESPONSE,
    AUTH_ERROR_UNKNOWN
}
