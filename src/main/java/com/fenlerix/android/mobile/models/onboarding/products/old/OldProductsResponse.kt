/*
 * Parses the OPT and ABO JSON arrays into options and subscriptions, and hands back the same
 * subscriptionsList through the subscriptions property of the OldProducts interface.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.google.gson.annotations.SerializedName

class OldProductsResponse(@SerializedName("OPT") override val options: List<OldProductResponse>,
                          @SerializedName("ABO") val subscriptionsList: List<OldProductResponse>) : WebServiceResponse(), OldProducts {
    override val subscriptions: List<OldProduct>
        get() = subscriptionsList
}
