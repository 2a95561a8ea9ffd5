/*
 * Subscription categories; each trailing number matches the constant's ordinal, UNKNOWN being 0.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio

enum class SubscriptionCategory {
    UNKNOWN
    , MONTHLY // = 1
    , ANNUALLY // = 2
    , CLASSIC // = 3
    , PREMIUM; // = 4
}
