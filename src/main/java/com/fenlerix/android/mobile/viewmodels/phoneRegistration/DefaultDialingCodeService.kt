/*
 * Maps country codes to DialingCode enum values, always searching the list in the order given by
 * the injected sorter. Detection takes the provider's endName and runs it through the same lookup
 * as findDialingCode.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration

import com.lordevia.helper.DialingCode
import app.route.RouteController

import java.util.Locale

class DefaultDialingCodeService(private val telephonyIdProvider: RouteController, private val dialingCodeSorter: DialingCodeSorter)
    : DialingCodeService {

    /**
     * Returns null when endName is null or empty; otherwise the lowercased value goes to
     * findDialingCode.
     */
    override fun detectDialingCode(): DialingCode? =
        telephonyIdProvider.endName?.takeIf { it.isNotEmpty() }
                ?.let {
                    findDialingCode(it.lowercase(Locale.getDefault()))
                }

    /**
     * Matches enum names exactly, ignoring case; the result follows the sorter's order, not the
     * input order, and repeated input codes add no duplicates.
     */
    override fun getDialingCodesFor(countryCodes: List<String>): List<DialingCode> {
        val countryCodesLowerCase = countryCodes.map { it.lowercase(Locale.getDefault()) }
        val orderedDialingCode = dialingCodeSorter.sort(DialingCode.values().toList())
        return orderedDialingCode
            .filter { countryCodesLowerCase.contains(it.name.lowercase(Locale.getDefault())) }
    }

    /**
     * Uses a substring match, so the first sorted name containing the code wins.
     */
    override fun findDialingCode(countryCode: String): DialingCode? {
        val orderedDialingCode = dialingCodeSorter.sort(DialingCode.values().toList())
        return orderedDialingCode.firstOrNull {
            it.name.lowercase(Locale.getDefault())
                .contains(countryCode.lowercase(Locale.getDefault()))
        }
    }

}
