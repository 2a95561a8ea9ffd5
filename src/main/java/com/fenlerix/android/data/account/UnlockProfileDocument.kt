/*
 * Wraps the subscription info that Gson reads from the "unlock" key.
 */
package com.fenlerix.android.data.account

import com.google.gson.annotations.SerializedName

data class UnlockProfileDocument(
    @SerializedName("unlock")
    val accountSubscriptionInfo: AccountSubscriptionInfo
)
