/*
 * Enumerates the DP, PX and SP size units, with no behavior attached.
 */
package com.fenlerix.utils.commons

enum class SizeType {
    DP,
    PX,
    SP

}
