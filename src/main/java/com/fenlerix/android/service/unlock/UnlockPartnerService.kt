/*
 * Declares the partner-account check and the known partner values, each tagged with a string
 * value.
 */
package com.fenlerix.android.service.unlock

interface UnlockPartnerService {
    fun isPartnerAccount(): Boolean

    enum class Partner(val value: String) {
        EMIL_FREY("Partenaire:pga_ws"),

        NONE("");

        companion object {}
    }
}
