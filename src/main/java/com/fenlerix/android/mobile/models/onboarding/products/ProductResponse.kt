/*
 * Gson-parsed product entry implementing Product, where the Kotlin default of -1 for groupId
 * applies to constructor calls that omit it.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class ProductResponse(
        override val reference: String,
        override val gencode: String,
        @SerializedName("group_id") override val groupId: Int = -1,
        override val position: Int,
        private val gplay: GPlayImpl,
        @SerializedName("article") override val article: DefaultArticle
) : Product {
    /**
     * Returns the private non-null gplay field through the interface property, narrowing its
     * nullable GPlay type to non-null.
     */
    override val gPlay: GPlay
        get() = gplay
}
