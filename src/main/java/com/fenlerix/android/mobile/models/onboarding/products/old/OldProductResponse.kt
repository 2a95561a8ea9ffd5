/*
 * Maps one product entry from the JSON response. It exposes the private gplay field as gPlay and
 * turns the numeric renewal_period into a SubscriptionCategory. Because it implements both
 * OldProduct and OldOption, OldProductsResponse uses the same class for its subscriptions list and
 * its options list.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import com.fenlerix.android.mobile.models.onboarding.products.GPlay
import com.fenlerix.android.mobile.models.onboarding.products.GPlayImpl
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory
import com.google.gson.annotations.SerializedName

data class OldProductResponse(override val reference: String,
                              override val gencode: String,
                              @SerializedName("renewal_period") val renewalPeriodValue: Int?,
                              override val position: Int,
                              private val gplay: GPlayImpl,
                              @SerializedName("article") override val oldArticle: OldArticle) : OldProduct, OldOption {
    override val gPlay: GPlay
        get() = gplay

    override val renewalPeriod: SubscriptionCategory
        get() {
            // Null, 0 and values at or past the enum size all give UNKNOWN, so index 0 is never
            // picked. For example, 2 gives values()[2] only when the enum has more than two
            // entries.
            return if (renewalPeriodValue != null && renewalPeriodValue > 0 && renewalPeriodValue < SubscriptionCategory.values().size) {
                SubscriptionCategory.values()[renewalPeriodValue]
            } else {
                SubscriptionCategory.UNKNOWN
            }
        }

    override fun toString(): String {
        return "OldProductResponse(reference=$reference, gencode=$gencode, renewalPeriod=$renewalPeriodValue, " +
                "position=$position, gplay=$gplay, oldArticle=$oldArticle)"
    }
}
