package com.fenlerix.libraries.authentication

/**
 * Passed to getToken; token results and failures come back through these methods.
 */
interface AuthCallback {

    /**
     * Called when AuthenticationApi successfully get a token.
     */
    fun onSuccess(token: Token)

    /** Called when getToken() encounter an error
     * @param pl_error error code.
     * @param pl_log_message extended information on local error. This data MUST NOT disclosed to user.
     */
    fun onError(pl_error: AuthErrorCode, pl_log_message: String)
}
