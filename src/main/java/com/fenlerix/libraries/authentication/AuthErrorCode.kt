package com.fenlerix.libraries.authentication

/** Error codes returned by AuthenticationAPI in callback method onError(). */
enum class AuthErrorCode {
    auth_error_none,
    auth_error_ssl_ko,
    auth_error_failed_init,
    auth_error_request_failed,
    auth_error_from_server,
    auth_error_unauthorized,
    auth_error_could_not_resolve_host,
    auth_error_parsing_response,
    auth_error_unknown;

    companion object {
        /** convert an index to its associated enum constant. */
        @JvmStatic fun forIndex(index: Int): AuthErrorCode = AuthErrorCode.values()[index]
    }
}
