/*
 * Login status callback that keeps a reference to the account info repository, which registers it
 * at construction; onLoginStatus takes no action.
 */
package com.fenlerix.android.mobile.services.account

import com.fenlerix.android.mobile.services.login.LoginService
import app.actions.CodeResolver

class CoyoteAccountLoginListener(private val repository: CoyoteAccountInfoRepository) : LoginService.LoginStatusCallback {
    override fun onLoginStatus(status: LoginService.LoginStatus, error: LoginService.LoginError?, loginToken: CodeResolver?) {

    }
}
