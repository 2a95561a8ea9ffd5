/*
 * Enumerates the V1 validation label identifiers, with alert_empty first at ordinal 0 and fourteen
 * alert_ constants after it.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal enum class V1ValidationLabelResources {
    alert_empty,
    alert_accident,
    alert_ghost_driver,
    alert_mobile_speed_camera,
    alert_moving_danger,
    alert_moving_mobile_speed_camera,
    alert_narrowing_road,
    alert_obstacle,
    alert_permanent_danger,
    alert_poor_road_surface,
    alert_reduced_visibility,
    alert_slippery_road_surface,
    alert_slowing_traffic,
    alert_temporary_danger,
    alert_vehicle_stopped
}
