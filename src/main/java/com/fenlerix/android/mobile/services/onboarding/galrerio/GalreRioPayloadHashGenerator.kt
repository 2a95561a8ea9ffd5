/*
 * Contract for building request PayloadHash values. DefaultGalreRioPayloadGenerator implements it
 * by filling a fresh hash per call, mixing in country data where needed.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.library.common.model.webservice.PayloadHash

interface GalreRioPayloadHashGenerator {
    fun generateCategoryHash(category: String, gPlayCurrentRefs: List<String>): PayloadHash
    fun generateLeafletHash(flag: Boolean): PayloadHash
    fun generateOrderHash(reference: String, token: String, orderId: String): PayloadHash
    fun generateDefaultHash(): PayloadHash
}
