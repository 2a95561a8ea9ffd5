/*
 * Maps each login-error funnel event, account or onboarding, to its string key.
 */
package com.fenlerix.android.tracking

enum class FunnelEventEnum(val key: String) {
    ACCOUNT_ERROR_LOGIN("Account_login_error"),
    ONBOARDING_ERROR_LOGIN("Onboarding_login_error")
}
