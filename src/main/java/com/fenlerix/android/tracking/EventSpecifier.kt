package com.fenlerix.android.tracking

/**
 * Describes the prefix to apply to existing events in analytics reporting
 */
enum class EventSpecifier(val prefix: String) {
    UNDEFINED(""),
    /**
     * Each prefix ends with an underscore; UNDEFINED has none.
     */
    ONBOARDING("Onboarding_"),
    ACCOUNT("Account_")
}
