package com.fenlerix.android.mobile.models.onboarding.products

/**
 * Both members are nullable, so an implementation may leave either empty.
 */
interface GPlay {
    val prorationMode: ProrationMode?
    val refUpdate: String?
}
