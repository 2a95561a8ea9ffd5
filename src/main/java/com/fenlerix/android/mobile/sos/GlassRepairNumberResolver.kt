/*
 * Picks the number from userCountry alone and ignores countryCode: a fixed number for exactly "IT"
 * or "FR", and an empty string for any other country.
 */
package com.fenlerix.android.mobile.sos

object GlassRepairNumberResolver : SOSCallEntry.SosCallNumberResolver {
    override fun resolve(countryCode: String, userCountry: String): String {
        return when (userCountry) {
            "IT" -> {
                "+390000000001"
            }
            "FR" -> {
                "+33000000001"
            }
            else -> {
                ""
            }
        }
    }

}
