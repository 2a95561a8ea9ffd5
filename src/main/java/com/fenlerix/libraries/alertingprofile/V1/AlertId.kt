package com.fenlerix.libraries.alertingprofile.V1

/**
 * Builds alert identifiers from V1 alert type and subtype.
 */

internal class AlertId {
    companion object {
        /**
         * Example: type 1 with subtype 5 gives id 30005.
         */
        fun fromV1(alertType: Int, alertSubType: Int) = alertSubType + 30000
    }
}
