/*
 * Maps any PoiV1 to poi_label_empty through the when's only else branch.
 */
package com.fenlerix.libraries.alertingprofile.V1

val mapPoi = { poi: PoiV1 ->
    when (poi) {
        else -> V1LabelResources.poi_label_empty
    }
}
