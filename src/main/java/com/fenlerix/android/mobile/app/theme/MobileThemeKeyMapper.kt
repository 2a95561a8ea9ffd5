/*
 * Maps theme key strings to drawable resource ids for the mobile app by exact, case-sensitive
 * string matching. Most alert keys come in pairs: a plain "AlertX" key gives a bordered drawable,
 * and its "SmallAlertX" twin gives the matching small bordered drawable. The onboarding,
 * vigilance, offer and map-anchor keys have no small twin. Any key not listed, including one that
 * differs only in case, yields 0. For example, "SmallAlertRiskZone" resolves to
 * small_bordered_alert_risk_zone, while "alertriskzone" falls through to 0.
 */
package com.fenlerix.android.mobile.app.theme

import androidx.annotation.DrawableRes
import com.fenlerix.android.R
import com.fenlerix.androidCommons.services.imagehandling.ThemeKeyMapper

/**
 * A new key needs a new branch here and a drawable of that name in the app's resources, or R will
 * not compile. A key can map to a drawable whose name does not echo it. For example, AlertIncident
 * maps to vehicle_stopped, AlertContraflow to vehicle_against_direction and
 * AlertCongestionZoneWarning to ralentissement. Keep any pair's plain and small branches pointing
 * at the same family of drawables.
 */
class MobileThemeKeyMapper : ThemeKeyMapper {
    /**
     * The annotation marks the returned Int as a drawable id. The else branch returns 0, which
     * Android never assigns as a resource id, so callers can treat 0 as "no drawable for this
     * key". Since when takes the first branch that matches, a repeated key string would silently
     * use only its first mapping.
     */
    @DrawableRes
    override fun getDrawableResId(key: String): Int = when(key) {
        "AlertTutor" -> R.drawable.bordered_alert_tutor
        "SmallAlertTutor" -> R.drawable.small_bordered_alert_tutor
        "AlertRoadClosureWarning" -> R.drawable.bordered_perturbation_road_closure_warning
        "SmallAlertRoadClosureWarning" -> R.drawable.small_bordered_perturbation_road_closure_warning
        "AlertRadarStopLightSpeed" -> R.drawable.bordered_alert_radar_stop_light_and_speed
        "SmallAlertRadarStopLightSpeed" -> R.drawable.small_bordered_alert_radar_stop_light_and_speed
        "AlertSeatbeltAndPhone" -> R.drawable.bordered_seatbelt_phone
        "SmallAlertSeatbeltAndPhone" -> R.drawable.small_bordered_seatbelt_phone
        "AlertFrequentRiskZone" -> R.drawable.bordered_alert_frequent_risk_zone
        "SmallAlertFrequentRiskZone" -> R.drawable.small_bordered_alert_frequent_risk_zone
        "AlertInfrequentRiskZone" -> R.drawable.bordered_alert_infrequent_risk_zone
        "SmallAlertInfrequentRiskZone" -> R.drawable.small_bordered_alert_infrequent_risk_zone
        "AlertVeryFrequentRiskZone" -> R.drawable.bordered_alert_very_frequent_risk_zone
        "SmallAlertVeryFrequentRiskZone" -> R.drawable.small_bordered_alert_very_frequent_risk_zone
        "AlertMovingRiskZone" -> R.drawable.bordered_alert_moving_risk_zone
        "SmallAlertMovingRiskZone" -> R.drawable.small_bordered_alert_moving_risk_zone
        "AlertDangerZone" -> R.drawable.bordered_alert_danger_zone
        "SmallAlertDangerZone" -> R.drawable.small_bordered_alert_danger_zone
        "AlertRiskZone" -> R.drawable.bordered_alert_risk_zone
        "SmallAlertRiskZone" -> R.drawable.small_bordered_alert_risk_zone
        "AlertPotentialRiskZone" -> R.drawable.bordered_alert_potential_risk_zone
        "SmallAlertPotentialRiskZone" -> R.drawable.small_bordered_alert_potential_risk_zone
        "AlertRadarFixed" -> R.drawable.bordered_alert_radar_fixed
        "SmallAlertRadarFixed" -> R.drawable.small_bordered_alert_radar_fixed
        "AlertRadarStopLight" -> R.drawable.bordered_alert_radar_stop_light
        "SmallAlertRadarStopLight" -> R.drawable.small_bordered_alert_radar_stop_light
        "AlertRadarMobile" -> R.drawable.bordered_alert_radar_mobile
        "SmallAlertRadarMobile" -> R.drawable.small_bordered_alert_radar_mobile
        "AlertRadarDistance" -> R.drawable.bordered_alert_radar_distance
        "SmallAlertRadarDistance" -> R.drawable.small_bordered_alert_radar_distance
        "AlertRadarMobileMobile" -> R.drawable.bordered_alert_radar_mobile_mobile
        "SmallAlertRadarMobileMobile" -> R.drawable.small_bordered_alert_radar_mobile_mobile
        "AlertIncident" -> R.drawable.bordered_perturbation_vehicle_stopped
        "SmallAlertIncident" -> R.drawable.small_bordered_perturbation_vehicle_stopped
        "AlertWetRoad" -> R.drawable.bordered_perturbation_wet_road
        "SmallAlertWetRoad" -> R.drawable.small_bordered_perturbation_wet_road
        "AlertSlipperyRoad" -> R.drawable.bordered_perturbation_slippery_road
        "SmallAlertSlipperyRoad" -> R.drawable.small_bordered_perturbation_slippery_road
        "AlertObject" -> R.drawable.bordered_perturbation_object_on_lane
        "SmallAlertObject" -> R.drawable.small_bordered_perturbation_object_on_lane
        "AlertNarrow" -> R.drawable.bordered_perturbation_narrow
        "SmallAlertNarrow" -> R.drawable.small_bordered_perturbation_narrow
        "AlertCongestionZoneLvl1" -> R.drawable.bordered_perturbation_congestion_zone_level_1
        "SmallAlertCongestionZoneLvl1" -> R.drawable.small_bordered_perturbation_congestion_zone_level_1
        "AlertCongestionZoneLvl2" -> R.drawable.bordered_perturbation_congestion_zone_level_2
        "SmallAlertCongestionZoneLvl2" -> R.drawable.small_bordered_perturbation_congestion_zone_level_2
        "AlertCongestionZoneLvl3" -> R.drawable.bordered_perturbation_congestion_zone_level_3
        "SmallAlertCongestionZoneLvl3" -> R.drawable.small_bordered_perturbation_congestion_zone_level_3
        "AlertReducedVisibility" -> R.drawable.bordered_perturbation_reduced_visiblity
        "SmallAlertReducedVisibility" -> R.drawable.small_bordered_perturbation_reduced_visiblity
        "AlertCongestionZoneWarning" -> R.drawable.bordered_ralentissement
        "SmallAlertCongestionZoneWarning" -> R.drawable.small_bordered_ralentissement
        "AlertAccident" -> R.drawable.bordered_perturbation_accident
        "SmallAlertAccident" -> R.drawable.small_bordered_perturbation_accident
        "AlertContraflow" -> R.drawable.bordered_perturbation_vehicle_against_direction
        "SmallAlertContraflow" -> R.drawable.small_bordered_perturbation_vehicle_against_direction
        "AlertBlackspot" -> R.drawable.bordered_perturbation_blackspot
        "SmallAlertBlackspot" -> R.drawable.small_bordered_perturbation_blackspot
        "AlertGeneric" -> R.drawable.bordered_perturbation_generic
        "SmallAlertGeneric" -> R.drawable.small_bordered_perturbation_generic
        "AlertZTL" -> R.drawable.bordered_perturbation_ztl
        "SmallAlertZTL" -> R.drawable.small_bordered_perturbation_ztl
        "AlertDistordedRoad" -> R.drawable.bordered_perturbation_distorded_road
        "SmallAlertDistordedRoad" -> R.drawable.small_bordered_perturbation_distorded_road
        "OnboardingAndroidAutoIcon" -> R.drawable.ic_offer_androidauto
        "OnboardingMirrorLinkIcon" -> R.drawable.mirrorlink
        "AlertVigilanceRight" -> R.drawable.vigilance_virage_dangereux_droite
        "AlertVigilanceLeft" -> R.drawable.vigilance_virage_dangereux_gauche
        "OfferCoyoteExtendZone" -> R.drawable.offer_coyote_extend_zone
        "OfferCoyoteBasicZone" -> R.drawable.offer_coyote_basic_zone
        "OfferCoyoteBasicRadar" -> R.drawable.offer_coyote_basic_radar
        "OfferCoyoteExtendRadar" -> R.drawable.offer_coyote_extend_radar
        "AlertHighMapAnchor" -> R.drawable.alert_map_anchor_high
        "AlertLowMapAnchor" -> R.drawable.alert_map_anchor_low
        else -> 0
    }
}
