/*
 * Gson target for the products web-service reply, which is also a WebServiceResponse;
 * subscriptions are read from the "ABO" key, and the default offer and banner are exposed through
 * the Products property names.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.google.gson.annotations.SerializedName

class ProductsResponse(
    @SerializedName("ABO") override val subscriptions: List<ProductResponse>?,
    @SerializedName("default_offer") val defaultProduct: Int,
    @SerializedName("banner") val banner: Banner?
) : WebServiceResponse(), Products {
    /**
     * Widens the non-null parsed default_offer value to the interface's nullable Int.
     */
    override val defaultOffer: Int?
        get() = defaultProduct

    override val galreRioBanner: Banner?
        get() = banner
}
