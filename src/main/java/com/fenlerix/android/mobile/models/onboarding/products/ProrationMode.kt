/*
 * Proration modes a subscription change can request, each mapped by Gson from a JSON string
 * identical to its constant name.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

enum class ProrationMode {
    @SerializedName("DEFERRED")
    DEFERRED,
    @SerializedName("IMMEDIATE_AND_CHARGE_PRORATED_PRICE")
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    @SerializedName("IMMEDIATE_WITHOUT_PRORATION")
    IMMEDIATE_WITHOUT_PRORATION,
    @SerializedName("IMMEDIATE_WITH_TIME_PRORATION")
    IMMEDIATE_WITH_TIME_PRORATION,
    /**
     * Gson reads a JSON value matching none of these names as null, not as this constant.
     */
    @SerializedName("UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY")
    UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY
}
