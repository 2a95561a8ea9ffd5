package com.fenlerix.android.settings

import app.signin.SigninInfoSource

/**
 * Provides a title based on signin info
 */

class CustomerIdProvider(private val signinInfoAccessor: SigninInfoSource) : SettingsTitleProvider {
    /**
     * Read again from the current sign-in info each time, so it follows account changes.
     */
    override fun getTitle(): String = signinInfoAccessor.signinInfo.loginInfo.customerId
}
