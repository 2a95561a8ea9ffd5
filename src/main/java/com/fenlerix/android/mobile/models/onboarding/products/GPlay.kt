package com.fenlerix.android.mobile.models.onboarding.products

/**
 * The Play upgrade/downgrade block of a product: how the change is prorated, and the reference of
 * the subscription it replaces (which an implementation may leave empty).
 */
interface GPlay {
    val prorationMode: ProrationMode
    val refUpdate: String?
}
