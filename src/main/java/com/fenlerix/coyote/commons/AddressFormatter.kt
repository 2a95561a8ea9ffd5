/*
 * Formats a destination's address into display lines. Name, line1 and line2 are kept only when
 * they contain non-whitespace text. The first kept line is used as a title, and the rest are
 * joined with commas.
 */
package com.fenlerix.coyote.commons

import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.utils.StringUtils

object AddressFormatter {

    /**
     * A missing or fully blank address gives "".
     */
    @JvmStatic
    fun getFirstLine(destination: Destination) : String = if (destination.address != null && getNonEmptyLines(destination.address!!).isNotEmpty()) {
        getNonEmptyLines(destination.address!!)[0]
    } else {
        ""
    }

    /**
     * Example: name "Home", line1 " ", line2 "1 Main St" gives "1 Main St" here and "Home" as the
     * first line.
     */
    @JvmStatic
    fun getSecondaryLines(destination: Destination) : String = if (destination.address != null && getNonEmptyLines(destination.address!!).size > 1) {
        joinLines(getNonEmptyLines(destination.address!!).drop(1))
    } else {
        ""
    }

    @JvmStatic
    fun getAddressLines(address: Address): List<String> {
        val lines = ArrayList<String>()
        // Unlike getNonEmptyLines, this skips the name and keeps lines that are only whitespace.
        if (!StringUtils.isNullOrEmpty(address.line1)) {
            lines.add(address.line1)
        }
        if (!StringUtils.isNullOrEmpty(address.line2)) {
            lines.add(address.line2)
        }
        return lines
    }

    @JvmStatic
    fun getNonEmptyLines(address: Address) : List<String> {
        val lines = ArrayList<String>()
        if (hasText(address.name)){
            lines.add(address.name)
        }
        if (hasText(address.line1)) {
            lines.add(address.line1)
        }
        if (hasText(address.line2)) {
            lines.add(address.line2)
        }
        return lines
    }

    @JvmStatic
    fun hasText(text: String?): Boolean {
        return !StringUtils.isNullOrEmpty(text) && text!!.isNotBlank()
    }

    @JvmStatic
    fun joinLines(addressLines: List<String>): String {
        var result = ""
        var temporary = ""

        // ["A","B"] builds "A, B, ", then the last two characters are cut to give "A, B"; an empty
        // list returns "".
        addressLines.forEach { temporary += it + ", " }
        if (temporary.isNotEmpty()) {
            result = temporary.substring(0, temporary.length - 2)
        }
        return result
    }


}
