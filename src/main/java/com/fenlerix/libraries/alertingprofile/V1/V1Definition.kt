/*
 * Converts an integer code to an IconDisplayType, with 0 to 3 mapping in order to NONE, BEGIN, END
 * and BOTH.
 */
package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.IconDisplayType

internal fun IconDisplayTypeFromInt(value: Int): IconDisplayType {
    return when (value) {
        0 -> IconDisplayType.NONE
        1 -> IconDisplayType.BEGIN
        2 -> IconDisplayType.END
        3 -> IconDisplayType.BOTH
        else -> {
            IconDisplayType.NONE
        }
    }
}
