/*
 * Derives a declaration id by adding 10000 to the V1 subtype code, so 105 gives 10105.
 */
package com.fenlerix.libraries.alertingprofile.V1

class DeclarationId {
    companion object {
        fun fromV1(type: Int, stype: Int): Int {
            // type is ignored
            return stype + 10000
        }
    }
}
