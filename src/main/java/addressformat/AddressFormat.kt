package addressformat

import com.fenlerix.coyote.commons.Address
import com.fenlerix.coyote.commons.AddressFormatter

/**
 * The address lines as the search screens show them, in AddressFormatter's rules: line1 and line2
 * (addressLines), or the name first then the lines, blank ones left out (addressParts).
 */
fun Address.addressLines(): List<String> = AddressFormatter.getAddressLines(this)

fun Address.addressParts(): List<String> = AddressFormatter.getNonEmptyLines(this)

fun List<String>.joinAddressLines(): String = AddressFormatter.joinLines(this)

fun String?.isNonBlank(): Boolean = AddressFormatter.hasText(this)
