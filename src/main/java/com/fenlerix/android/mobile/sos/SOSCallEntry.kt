/*
 * Describes one SOS list entry: its label, its type, an optional callback that wraps the dial, and
 * a resolver that resolveNumber delegates the number lookup to.
 */
package com.fenlerix.android.mobile.sos

import androidx.annotation.StringRes
import asset.copy.Command
import asset.copy.Consumer

class SOSCallEntry(
    @StringRes @get:StringRes val labelRes: Int,
    val sosCallEntryType: SosCallEntryType,
    private val numberResolver: SosCallNumberResolver,
    val callback: Consumer<Command>?
) {

    enum class SosCallEntryType {
        CARGLASS,
        POLICE,
        THEFT,
        EMERGENCY,
        ASSISTANCE
    }

    fun resolveNumber(countryCode: String, userCountry: String): String {
        return numberResolver.resolve(
            countryCode = countryCode,
            userCountry = userCountry
        )
    }

    /**
     * Implemented by the phone providers and GlassRepairNumberResolver; returns the number to dial
     * for the given codes.
     */
    interface SosCallNumberResolver {
        fun resolve(countryCode: String, userCountry: String) : String
    }

}
