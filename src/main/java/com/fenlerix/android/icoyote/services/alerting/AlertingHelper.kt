/*
 * Translates this package's version and feature enums into the alerting library's enums with
 * matching constant names.
 */
package com.fenlerix.android.icoyote.services.alerting

object AlertingHelper {
    /**
     * Every current constant has an entry in each map, so getValue on these maps finds every
     * current constant; a newly added constant throws until an entry is added.
     */
    val versionMapping =
        mapOf(
            AlertingVersion.ALERTING_V1 to com.fenlerix.libraries.alerting.AlertingVersion.ALERTING_V1,
            AlertingVersion.ALERTING_V2 to com.fenlerix.libraries.alerting.AlertingVersion.ALERTING_V2
        )
    val featureMapping =
        mapOf(
            AlertingFeature.CONFIRMATION to com.fenlerix.libraries.alerting.AlertingFeature.CONFIRMATION,
            AlertingFeature.DECLARATION to com.fenlerix.libraries.alerting.AlertingFeature.DECLARATION,
            AlertingFeature.FCD to com.fenlerix.libraries.alerting.AlertingFeature.FCD
        )
}
