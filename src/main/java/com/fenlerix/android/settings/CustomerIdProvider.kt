package com.fenlerix.android.settings

import app.signin.SigninInfoSource

/**
 * Provides a title based on signin info
 */

class CustomerIdProvider(private val signinInfoAccessor: SigninInfoSource) : SettingsTitleProvider {
    /**
     * Read again from the current sign-in info each time, so it follows account changes.
     */
    override val title: String
        get() = signinInfoAccessor.signinInfo.loginInfo.customerId
}
