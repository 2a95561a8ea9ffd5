/*
 * Maps a DialingCode to per-country settings and formats or checks phone number strings against
 * per-country prefix lists. formatPhoneNumber and isFormattedAs both call hasAcceptedPrefix first
 * and only then pass the number to PhoneNumberUtils.formatNumber, with the enum name upper-cased
 * as the region. In both country mappings, any code outside the seven listed falls back to FR. The
 * object holds no state, so its functions can be called in any order.
 */
package com.fenlerix.android.mobile.utils

import android.telephony.PhoneNumberUtils
import com.lordevia.helper.DialingCode
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.TextInputEditTextPhoneNumber
import java.util.Locale

object PhoneHelper {
    @JvmStatic
    fun toNumberDigitsAccepted(code: DialingCode?): TextInputEditTextPhoneNumber.NumberDigitsAccepted {
        // A null code, or any code other than the seven listed, returns the FR setting.
        return when (code) {
            DialingCode.FR -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.FR
            DialingCode.BE -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.BE
            DialingCode.ES -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.ES
            DialingCode.NL -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.NL
            DialingCode.IT -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.IT
            DialingCode.PL -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.PL
            DialingCode.LU -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.LU
            else -> TextInputEditTextPhoneNumber.NumberDigitsAccepted.FR
        }
    }

    @JvmStatic
    fun formatPhoneNumber(phoneNumber: String, dialingCode: DialingCode): String {
        return if (hasAcceptedPrefix(phoneNumber, dialingCode)) {
            // If formatNumber yields null, the input comes back unchanged. Numbers without an
            // accepted prefix are never formatted.
            PhoneNumberUtils.formatNumber(phoneNumber, dialingCode.name.uppercase(Locale.ROOT)) ?: phoneNumber
        } else {
            phoneNumber
        }
    }

    @JvmStatic
    fun applyDialingCode(dialingCode: String, phone: String): String {
        // Only one leading zero is dropped. For example, "+33" with "0612" gives "+33612", and
        // "+33" with "612" gives the same result.
        return if (phone.startsWith("0")) {
            String.format("%s%s", dialingCode, phone.substring(1))
        } else {
            String.format("%s%s", dialingCode, phone)
        }
    }

    private fun hasAcceptedPrefix(s: String, code: DialingCode): Boolean {
        if (s.isNotEmpty()) {
            // Spaces are stripped and one leading zero removed before matching. For example, "06
            // 12 34" becomes "061234" and then "61234", which starts with "6" and so passes for
            // FR.
            var trimed = s.replace(" ", "")
            if (trimed.startsWith("0")) {
                trimed = trimed.drop(1)
            }
            val prefixList = when (code) {
                DialingCode.FR -> PrefixAccepted.FR
                DialingCode.BE -> PrefixAccepted.BE
                DialingCode.ES -> PrefixAccepted.ES
                DialingCode.NL -> PrefixAccepted.NL
                DialingCode.IT -> PrefixAccepted.IT
                DialingCode.PL -> PrefixAccepted.PL
                DialingCode.LU -> PrefixAccepted.LU
                else -> PrefixAccepted.FR
            }.prefixAccepted
            for (prefix in prefixList) {
                if (trimed.startsWith(prefix)) {
                    return true
                }
            }
        }
        // An empty string or a number matching no prefix returns false.
        return false
    }

    @JvmStatic
    fun isFormattedAs(phoneNumber: String, dialingCode: DialingCode): Boolean {
        // Returns true only when the prefix is accepted and formatting the space-free number
        // produces a string containing a space. A null format result gives false.
        if (hasAcceptedPrefix(phoneNumber, dialingCode)) {
            PhoneNumberUtils.formatNumber(
                phoneNumber.replace(" ", ""),
                dialingCode.name.uppercase(Locale.ROOT)
            )?.let {
                return it.contains(" ")
            }
        }
        return false
    }

    /**
     * Entries are matched with startsWith after the leading zero is removed. A shorter entry
     * therefore already covers longer ones that begin with it, as IT "310" does for "31100".
     */
    enum class PrefixAccepted(val prefixAccepted: List<String>) {
        FR(listOf("6", "700", "73", "74", "75", "76", "77", "78")),
        BE(listOf("456", "47", "48", "49")),
        ES(listOf("6", "7")),
        NL(listOf("6")),
        IT(listOf("310", "31100", "31101", "31105", "313", "319", "320", "322", "323", "324", "327", "328", "329", "330", "331", "333", "334", "335", "336", "337", "338", "339", "340", "341", "342", "343", "344", "345", "346", "347", "348", "349", "3505", "3510", "3512", "360", "361", "362", "363", "366", "368", "370", "3710", "3711", "373", "377", "380", "381", "382", "383", "385", "388", "389", "390", "391", "392", "393", "397")),
        PL(listOf("50", "45", "51", "53", "57", "60", "66", "69", "72", "73", "78", "79", "88")),
        LU(listOf("621", "628", "661", "668", "691", "698"))
    }
}
