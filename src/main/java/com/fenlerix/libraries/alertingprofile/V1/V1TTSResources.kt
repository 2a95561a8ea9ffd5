/*
 * Lists the five V1TTSResources constants; name() returns each identifier as spelled here.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal enum class V1TTSResources {
    poi_speedlimit,
    poi_with_distance_in,
    poi_with_distance_on,
    poi_without_distance,
    poi_vigilance_preventive
}
