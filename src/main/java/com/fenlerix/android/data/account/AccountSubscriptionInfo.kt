package com.fenlerix.android.data.account

import com.fenlerix.android.service.unlock.UnlockPartnerService
import com.google.gson.annotations.SerializedName

data class AccountSubscriptionInfo(
    // True if long press on map access to go to simulator.
    @SerializedName("_long_press_map_goto")
    val isLongPressMapGoToUnlocked: Boolean,
    // True if AndroidAuto unlocked
    @SerializedName("_android_auto_available")
    val isAndroidAutoAvailable: Boolean,
    // Subscription display on account screen.
    @SerializedName("_subscription_display")
    val subscriptionDisplay: AccountSubscriptionDisplay,
    // Type of subscription.
    @SerializedName("_subscription_info")
    val subscriptionInfo: Int,
    // True if secure feature unlocked.
    @SerializedName("_secure_available")
    val secureAvailable: Boolean,
    // Partner reference.
    // Null if there is no partner.
    @SerializedName("_partner_ref")
    val partnerRef: String?
) {
    /**
     * A missing reference and an unknown one both give Partner.NONE. A match needs the exact
     * string value.
     */
    fun getPartner(): UnlockPartnerService.Partner {
        return partnerRef?.let {
            UnlockPartnerService.Partner.values().firstOrNull { it.value == partnerRef }
                    ?: UnlockPartnerService.Partner.NONE
        } ?: UnlockPartnerService.Partner.NONE
    }

    /**
     * subscriptionInfo is read as an AccountType ordinal. Values out of range fall back to
     * FREEMIUM.
     */
    fun getAccountType(): AccountType {
        return AccountType.fromInt(subscriptionInfo)
    }
}
