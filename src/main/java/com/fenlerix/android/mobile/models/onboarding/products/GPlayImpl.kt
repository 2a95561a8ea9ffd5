/*
 * Gson-mapped pair of a Play billing update reference and its proration mode, implementing the
 * GPlay contract.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class GPlayImpl(
        @SerializedName("ref_update") override val refUpdate: String,
        @SerializedName("proration_mode") override val prorationMode: ProrationMode
) : GPlay
