/*
 * Enumerates the V1 label identifiers: poi_label_empty followed by 39 poi_title_ constants.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal enum class V1LabelResources {
    /**
     * Declared first, so it has ordinal 0. Inserting or reordering constants shifts the ordinal of
     * every later one, while name() returns each identifier exactly as spelled here.
     */
    poi_label_empty,
    poi_title_accident,
    poi_title_average_speed_zone_radar,
    poi_title_blackspot,
    poi_title_blackspot_zone,
    poi_title_congestion,
    poi_title_congestion_zone,
    poi_title_contraflow_highway,
    poi_title_dangerous,
    poi_title_danger_zone,
    poi_title_danger_zone_avg_speed,
    poi_title_distance_danger_zone,
    poi_title_distorded_road,
    poi_title_incident,
    poi_title_mobile_speed_camera,
    poi_title_moving_mobile_speed_camera,
    poi_title_moving_risk_zone,
    poi_title_narrow,
    poi_title_objectonlane,
    poi_title_patrol,
    poi_title_perturbation,
    poi_title_recommended_zone_radar,
    poi_title_reduced_visiblity,
    poi_title_risk_zone,
    poi_title_risk_zone_frequent,
    poi_title_risk_zone_infrequent,
    poi_title_risk_zone_potential,
    poi_title_risk_zone_very_frequent,
    poi_title_road_closure_warning,
    poi_title_road_work,
    poi_title_seatbelt_and_phone_camera,
    poi_title_slippery_road,
    poi_title_speed_camera,
    poi_title_speed_zone_radar,
    poi_title_stop_light,
    poi_title_stop_light_and_speed,
    poi_title_tutor,
    poi_title_velobox,
    poi_title_vigilance,
    poi_title_ztl
}
