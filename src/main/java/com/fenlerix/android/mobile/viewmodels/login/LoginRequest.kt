/*
 * Defines the login contract: callers pass credentials and a LoginCallback, and the implementation
 * reports either success, with whether to ask for a phone number, or a LoginError category plus a
 * numeric code.
 */
package com.fenlerix.android.mobile.viewmodels.login

interface LoginRequest {

    interface LoginCallback {
        fun handleLoginSuccess(askPhoneNumber : Boolean)
        fun onLoginError(error: LoginError, code: Int)
    }

    enum class LoginError {
        NO_INTERNET,
        UNKNOWN_USER,
        CREATION_ACCOUNT_ALREADY_EXIST,
        SERVER_ERROR,
        UNKNOWN
    }

    fun login(email: String, password: String, oOperatorKey: String, operatorAutoLogin: Boolean, operatorToken: String?, callback: LoginCallback)
    fun authenticate(email: String?, password: String?, callback: LoginCallback)
}
