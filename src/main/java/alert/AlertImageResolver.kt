/*
 * Maps string image keys to Android drawable resource ids for alert, offer and onboarding icons.
 * Its single method holds no state. It runs one exact string comparison chain over the key, then
 * either returns the matched R.drawable id or logs the key through LogDelegate and returns 0.
 * Where an icon comes in a large and a small form, the key comes in pairs: the small one carries a
 * Small prefix and resolves to a small_bordered drawable.
 */
package alert

import com.fenlerix.android.R
import com.fenlerix.androidCommons.services.imagehandling.ImageSizeResolver
import log.LogDelegate

/**
 * Implements ImageSizeResolver, yet the value getSize hands back is a drawable resource id rather
 * than a measurement. There are no fields or constructor parameters, so every instance resolves a
 * given key to the same value.
 */
class AlertImageResolver : ImageSizeResolver {

    /**
     * Returns the compiled resource id for key, or 0 when the key is unknown. Matching is exact
     * and case-sensitive. getSize("SmallAlertTutor") yields R.drawable.small_bordered_alert_tutor,
     * while "smallAlertTutor", or "AlertTutor " with a trailing space, falls through to the
     * logging branch. Nothing here loads the image, so callers still need a Context and its
     * Resources to turn the id into a drawable.
     */
    override fun getSize(key: String): Int {
        // Branches are grouped as road perturbations, risk zones, radars, map anchors, seatbelt,
        // vigilance bends, offers and onboarding icons. The map anchor, vigilance, offer and
        // onboarding keys have no Small counterpart. Both congestion zone warning keys point at
        // drawables named outside the perturbation_ pattern, so renaming resources means checking
        // each branch rather than matching on a prefix. Each added key needs a drawable of that
        // name in res, or the R.drawable reference will not compile.
        return when(key) {
            "SmallAlertContraflow" -> R.drawable.small_bordered_perturbation_vehicle_against_direction
            "SmallAlertIncident" -> R.drawable.small_bordered_perturbation_vehicle_stopped
            "SmallAlertGeneric" -> R.drawable.small_bordered_perturbation_generic
            "SmallAlertAccident" -> R.drawable.small_bordered_perturbation_accident
            "SmallAlertSlipperyRoad" -> R.drawable.small_bordered_perturbation_slippery_road
            "SmallAlertWetRoad" -> R.drawable.small_bordered_perturbation_wet_road
            "SmallAlertReducedVisibility" -> R.drawable.small_bordered_perturbation_reduced_visiblity
            "SmallAlertDistordedRoad" -> R.drawable.small_bordered_perturbation_distorded_road
            "SmallAlertBlackspot" -> R.drawable.small_bordered_perturbation_blackspot
            "SmallAlertObject" -> R.drawable.small_bordered_perturbation_object_on_lane
            "SmallAlertRoadClosureWarning" -> R.drawable.small_bordered_perturbation_road_closure_warning
            "SmallAlertZTL" -> R.drawable.small_bordered_perturbation_ztl
            "SmallAlertNarrow" -> R.drawable.small_bordered_perturbation_narrow
            "SmallAlertCongestionZoneWarning" -> R.drawable.small_bordered_ralentissement
            "SmallAlertCongestionZoneLvl1" -> R.drawable.small_bordered_perturbation_congestion_zone_level_1
            "SmallAlertCongestionZoneLvl2" -> R.drawable.small_bordered_perturbation_congestion_zone_level_2
            "SmallAlertCongestionZoneLvl3" -> R.drawable.small_bordered_perturbation_congestion_zone_level_3

            "AlertContraflow" -> R.drawable.bordered_perturbation_vehicle_against_direction
            "AlertIncident" -> R.drawable.bordered_perturbation_vehicle_stopped
            "AlertGeneric" -> R.drawable.bordered_perturbation_generic
            "AlertBlackspot" -> R.drawable.bordered_perturbation_blackspot
            "AlertAccident" -> R.drawable.bordered_perturbation_accident
            "AlertObject" -> R.drawable.bordered_perturbation_object_on_lane
            "AlertDistordedRoad" -> R.drawable.bordered_perturbation_distorded_road
            "AlertSlipperyRoad" -> R.drawable.bordered_perturbation_slippery_road
            "AlertZTL" -> R.drawable.bordered_perturbation_ztl
            "AlertRoadClosureWarning" -> R.drawable.bordered_perturbation_road_closure_warning
            "AlertNarrow" -> R.drawable.bordered_perturbation_narrow
            "AlertWetRoad" -> R.drawable.bordered_perturbation_wet_road
            "AlertReducedVisibility" -> R.drawable.bordered_perturbation_reduced_visiblity
            "AlertCongestionZoneWarning" -> R.drawable.bordered_ralentissement
            "AlertCongestionZoneLvl1" -> R.drawable.bordered_perturbation_congestion_zone_level_1
            "AlertCongestionZoneLvl2" -> R.drawable.bordered_perturbation_congestion_zone_level_2
            "AlertCongestionZoneLvl3" -> R.drawable.bordered_perturbation_congestion_zone_level_3

            "AlertInfrequentRiskZone" -> R.drawable.bordered_alert_infrequent_risk_zone
            "AlertRiskZone" -> R.drawable.bordered_alert_risk_zone
            "AlertFrequentRiskZone" -> R.drawable.bordered_alert_frequent_risk_zone
            "AlertPotentialRiskZone" -> R.drawable.bordered_alert_potential_risk_zone
            "AlertVeryFrequentRiskZone" -> R.drawable.bordered_alert_very_frequent_risk_zone
            "AlertMovingRiskZone" -> R.drawable.bordered_alert_moving_risk_zone
            "AlertDangerZone" -> R.drawable.bordered_alert_danger_zone

            "SmallAlertInfrequentRiskZone" -> R.drawable.small_bordered_alert_infrequent_risk_zone
            "SmallAlertRiskZone" -> R.drawable.small_bordered_alert_risk_zone
            "SmallAlertFrequentRiskZone" -> R.drawable.small_bordered_alert_frequent_risk_zone
            "SmallAlertPotentialRiskZone" -> R.drawable.small_bordered_alert_potential_risk_zone
            "SmallAlertVeryFrequentRiskZone" -> R.drawable.small_bordered_alert_very_frequent_risk_zone
            "SmallAlertMovingRiskZone" -> R.drawable.small_bordered_alert_moving_risk_zone
            "SmallAlertDangerZone" -> R.drawable.small_bordered_alert_danger_zone

            "AlertRadarFixed" -> R.drawable.bordered_alert_radar_fixed
            "AlertRadarMobile" -> R.drawable.bordered_alert_radar_mobile
            "AlertRadarMobileMobile" -> R.drawable.bordered_alert_radar_mobile_mobile
            "AlertRadarDistance" -> R.drawable.bordered_alert_radar_distance
            "AlertRadarStopLightSpeed" -> R.drawable.bordered_alert_radar_stop_light_and_speed
            "AlertRadarStopLight" -> R.drawable.bordered_alert_radar_stop_light
            "AlertTutor" -> R.drawable.bordered_alert_tutor
            "SmallAlertRadarFixed" -> R.drawable.small_bordered_alert_radar_fixed
            "SmallAlertRadarMobile" -> R.drawable.small_bordered_alert_radar_mobile
            "SmallAlertRadarMobileMobile" -> R.drawable.small_bordered_alert_radar_mobile_mobile
            "SmallAlertRadarDistance" -> R.drawable.small_bordered_alert_radar_distance
            "SmallAlertRadarStopLightSpeed" -> R.drawable.small_bordered_alert_radar_stop_light_and_speed
            "SmallAlertRadarStopLight" -> R.drawable.small_bordered_alert_radar_stop_light
            "SmallAlertTutor" -> R.drawable.small_bordered_alert_tutor

            "AlertLowMapAnchor" -> R.drawable.alert_map_anchor_low
            "AlertHighMapAnchor" -> R.drawable.alert_map_anchor_high

            "SmallAlertSeatbeltAndPhone" -> R.drawable.small_bordered_seatbelt_phone
            "AlertSeatbeltAndPhone" -> R.drawable.bordered_seatbelt_phone

            "AlertVigilanceLeft" -> R.drawable.vigilance_virage_dangereux_gauche
            "AlertVigilanceRight" -> R.drawable.vigilance_virage_dangereux_droite

            "OfferCoyoteBasicZone" -> R.drawable.offer_coyote_basic_zone
            "OfferCoyoteBasicRadar" -> R.drawable.offer_coyote_basic_radar
            "OfferCoyoteExtendZone" -> R.drawable.offer_coyote_extend_zone
            "OfferCoyoteExtendRadar" -> R.drawable.offer_coyote_extend_radar

            "OnboardingMirrorLinkIcon" -> R.drawable.mirrorlink
            "OnboardingAndroidAutoIcon" -> R.drawable.ic_offer_androidauto

            else -> {
                // Unknown keys are reported only at trace level, so a misspelt key raises no error
                // and leaves no other sign at runtime than this log line.
                LogDelegate.trace("ThemeKey '$key' not handled")
                // Android never assigns 0 to a generated resource, so this value marks a key with
                // no image.
                0
            }

        }
    }

}
