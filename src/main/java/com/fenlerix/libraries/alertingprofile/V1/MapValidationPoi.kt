/*
 * Maps any PoiV1 to alert_empty through the when's only else branch.
 */
package com.fenlerix.libraries.alertingprofile.V1

val mapValidationPoi = { poi: PoiV1 ->
    when (poi) {
        else -> V1ValidationLabelResources.alert_empty
    }
}
