package app.dialing

import app.route.RouteController
import com.lordevia.helper.DialingCode
import java.util.Locale

/**
 * Default implementation of [DialingCodeProvider].
 */
class DialingCodeResolver(
        private val telephonyIdProvider: RouteController,
        private val dialingCodeSorter: DialingCodeSorter) : DialingCodeProvider {

    override fun getDefaultCode(): DialingCode? {
        // Request sim country iso
        val simCountryIso = telephonyIdProvider.endName
        // A null or empty SIM country ISO yields null without calling parse. Otherwise parse
        // matches by substring, so the first code in sorter order whose name contains the
        // value wins.
        return if (simCountryIso == null || simCountryIso.isEmpty()) {
            null
        } else parse(simCountryIso.lowercase(Locale.getDefault()))
    }

    override fun parseAll(countryCodes: List<String>): List<DialingCode> {
        // Matching is case-insensitive and exact on the whole name. Unknown input codes are
        // dropped, and duplicates in the input don't repeat results.
        val lowerCaseCountryCodes = countryCodes.map { countryCode -> countryCode.lowercase(Locale.getDefault()) }
        val allDialingCodes = dialingCodeSorter.sort(DialingCode.values().toList())
        val lowerCaseDialingCodes = mutableListOf<DialingCode>()

        // Results follow the sorter's order, not the order of countryCodes.
        allDialingCodes.forEach { dialingCode ->
            if(lowerCaseCountryCodes.contains(dialingCode.name.lowercase(Locale.getDefault()))) {
                lowerCaseDialingCodes.add(dialingCode)
            }
        }

        return lowerCaseDialingCodes
    }

    /**
     * Try to get DialingCode which its name (ISO3166-1 code) contains parameter "isoName"
     *
     * @param isoName (ISO3166-1 code)
     * @return DialingCode presenting code informations or null otherwise.
     */
    override fun parse(isoName: String?): DialingCode? {
        // looking for DialingCode with "country_code" which contains "isoCode"
        return dialingCodeSorter.sort(DialingCode.values().toList()).find { dialingCode -> dialingCode.name.lowercase(Locale.getDefault()).contains(isoName!!.lowercase(Locale.getDefault())) }
    }

}
