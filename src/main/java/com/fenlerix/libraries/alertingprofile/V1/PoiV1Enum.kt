package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType
import com.fenlerix.libraries.alertingprofile.ExtraInformation
import com.fenlerix.libraries.alertingprofile.IconPosition
import com.fenlerix.libraries.alertingprofile.MapPopupContent
import com.fenlerix.libraries.alertingprofile.ProgressBarBehavior
import com.fenlerix.libraries.alertingprofile.TemplateDisplay
import com.fenlerix.libraries.common.Color

/**
 * The V1 point-of-interest kinds (alerts) with their V1 ids: realtime (live) ones in the 100s,
 * static ones in the 200s. Live traffic information (not enforcement or danger) is low priority.
 */
enum class PoiV1(val id: Int, val isLive: Boolean, val isTrafficAlert: Boolean) {
    POI_REALTIME_TYPE_PERTURBATION(101, true, true),
    POI_REALTIME_TYPE_CONGESTION_WARNING(102, true, true),
    POI_REALTIME_TYPE_ROAD_WORK(103, true, true),
    POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY(104, true, true),
    POI_REALTIME_TYPE_ONEWAY_ACCESS(105, true, true),
    POI_REALTIME_TYPE_ALCOHOL_CHECK(106, true, true),
    POI_REALTIME_TYPE_RISK_ZONE(107, true, false),
    POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA(108, true, false),
    POI_REALTIME_TYPE_ACCIDENT_COYOTE(109, true, true),
    POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE(110, true, true),
    POI_REALTIME_TYPE_OBSTACLE(111, true, true),
    POI_REALTIME_TYPE_INCIDENT(112, true, true),
    POI_REALTIME_TYPE_PATROL(113, true, true),
    POI_REALTIME_TYPE_DANGER(114, true, true),
    POI_REALTIME_TYPE_ACCIDENT_PARTNER(115, true, true),
    POI_REALTIME_TYPE_EVENT(116, true, true),
    POI_REALTIME_TYPE_ROAD_NARROW(117, true, true),
    POI_REALTIME_TYPE_MOVING_RISK_ZONE(118, true, true),
    POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING(119, true, true),
    POI_REALTIME_TYPE_ROAD_CLOSURE(120, true, true),
    POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA(121, true, true),
    POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1(122, true, true),
    POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2(123, true, true),
    POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3(124, true, true),
    POI_REALTIME_TYPE_DETERIORATED_PAVEMENT(125, true, true),
    POI_REALTIME_TYPE_REDUCED_VISIBILITY(126, true, true),
    POI_REALTIME_TYPE_SLIPPERY_ROAD(127, true, true),
    POI_REALTIME_TYPE_INVALID(199, false, true),
    POI_STATIC_TYPE_RADAR_STOP_LIGHT(201, false, true),
    POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE(203, false, true),
    POI_STATIC_TYPE_OTHER(204, false, true),
    POI_STATIC_TYPE_RADAR_BUS_WAY(205, false, true),
    POI_STATIC_TYPE_RADAR_ENTRANCE(206, false, true),
    POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING(207, false, true),
    POI_STATIC_TYPE_RADAR_SPEED(208, false, false),
    POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED(209, false, true),
    POI_STATIC_TYPE_RADAR_WEIGHT(210, false, true),
    POI_STATIC_TYPE_RADAR_HEIGHT(211, false, true),
    POI_STATIC_TYPE_RADAR_SECTION_START(212, false, true),
    POI_STATIC_TYPE_RADAR_SECTION_END(213, false, true),
    POI_STATIC_TYPE_TUNNEL_ENTRANCE(214, false, true),
    POI_STATIC_TYPE_RADAR_ONE_WAY(215, false, true),
    POI_STATIC_TYPE_RADAR_SECTION(216, false, true),
    POI_STATIC_TYPE_RADAR_VARIABLE(217, false, true),
    POI_STATIC_TYPE_RADAR_INFO(218, false, true),
    POI_STATIC_TYPE_ACCIDENT_BLACKSPOT(219, false, true),
    POI_STATIC_TYPE_TUTOR(220, false, false),
    POI_STATIC_TYPE_TUTOR_RELAY(221, false, true),
    POI_STATIC_TYPE_ZONE_SCHOOL(222, false, true),
    POI_STATIC_TYPE_ZONE_TRAFIC_JAM(223, false, true),
    POI_STATIC_TYPE_ZONE_SPECS(224, false, true),
    POI_STATIC_TYPE_INVALID(225, false, true),
    POI_STATIC_TYPE_PARKING(226, false, true),
    POI_STATIC_TYPE_PARKING_START(227, false, true),
    POI_STATIC_TYPE_ROUTE_START(228, false, true),
    POI_STATIC_TYPE_ROUTE_END(229, false, true),
    POI_STATIC_TYPE_TUTOR_WARNING(230, false, false),
    POI_STATIC_TYPE_DANGER_ZONE(231, false, false),
    POI_STATIC_TYPE_DANGER_ZONE_DISTANCE(202, false, true),
    POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY(232, false, false),
    POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD(233, false, false),
    POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN(234, false, false),
    POI_STATIC_TYPE_FREQUENT_RISK_ZONE(235, false, false),
    POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE(236, false, false),
    POI_STATIC_TYPE_INFREQUENT_RISK_ZONE(237, false, false),
    POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE(238, false, false),
    POI_STATIC_TYPE_VELOBOX(239, false, true),
    POI_STATIC_TYPE_ZTL(240, false, true),
    POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE(241, false, true),
    POI_STATIC_TYPE_RADAR_BELT_PHONE(242, false, false),
    POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT(243, false, false),
    POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT(244, false, false),
    POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE(245, false, false),
    POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE(246, false, false),
    INVALID(-1, false, false);

    companion object {
        /**
         * The kind of a V1 alert: its subtype (an [AlertSubTypeV1] value) decides; when the
         * subtype is unknown, the type tells the zone family (a [POI_NATIVE_ZONE] ordinal) and the
         * subtype is read as that family's event type.
         */
        fun from(type: Int, subType: Int): PoiV1 {
            val alertSubType = AlertSubTypeV1.fromValue(subType)
            if (alertSubType != AlertSubTypeV1.INVALID) {
                return getPoiTypeFromSubType(alertSubType)
            }
            return when (type) {
                POI_NATIVE_ZONE.LIVE_ZONE.ordinal -> getLiveZoneEventTypeV1(LiveZoneEventTypeV1.fromValue(subType))
                POI_NATIVE_ZONE.STATIC_ZONE.ordinal -> getStaticZoneEventType(StaticZoneTypeV1.fromValue(subType))
                else -> INVALID
            }
        }

        /**
         * Live traffic information is low priority; static alerts, enforcement and danger are not.
         */
        fun isLowPriority(poi: PoiV1): Boolean = poi.isLive && poi.isTrafficAlert

        /** Average-speed sections: the driver's crossing time and average speed are what is shown. */
        private val AVERAGE_SPEED_SECTIONS = setOf(
            POI_STATIC_TYPE_RADAR_SECTION_START, POI_STATIC_TYPE_RADAR_SECTION,
            POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY, POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD,
            POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN
        )

        /** Dangerous-turn areas: announced with the recommended speed. */
        private val VIGILANCE_AREAS = setOf(
            POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT, POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT,
            POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE, POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE
        )

        /** Alerts that cover a stretch of road rather than a point ("for the next 2 km"). */
        private val STRETCHES = AVERAGE_SPEED_SECTIONS + setOf(
            POI_REALTIME_TYPE_ROAD_WORK, POI_REALTIME_TYPE_RISK_ZONE, POI_REALTIME_TYPE_MOVING_RISK_ZONE,
            POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1, POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2,
            POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3, POI_STATIC_TYPE_DANGER_ZONE,
            POI_STATIC_TYPE_DANGER_ZONE_DISTANCE, POI_STATIC_TYPE_FREQUENT_RISK_ZONE,
            POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE, POI_STATIC_TYPE_INFREQUENT_RISK_ZONE,
            POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE, POI_STATIC_TYPE_ZONE_SCHOOL,
            POI_STATIC_TYPE_ZONE_TRAFIC_JAM, POI_STATIC_TYPE_ZONE_SPECS, POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE
        )
    }

    /*
     * What the V1 profile factories read from a POI kind. The texts (labels, questions, spoken
     * templates) come from the library's V1 tables (LabelAccessor); the display traits follow from
     * the kind's family: live alerts (confirmed by users) show confirmations, average-speed sections
     * show crossing time and average speed, stretches are announced "for the next ...", the end
     * of a section is drawn at its end. A trait with no family rule keeps the value the profile
     * model defaults give (ProfileDisplayModelDefault).
     */

    /** Full title in every locale (V1 label table). */
    fun labels(): Map<LocaleIdentifier, String> = getLabel(this)

    /** Short title in every locale, "" where the table has none. */
    fun shortLabels(): Map<LocaleIdentifier, String> = getShortLabel(this)

    /** Validation text in every locale, "" where the table has none. */
    fun validationLabels(): Map<LocaleIdentifier, String> = getValidationLabel(this)

    /** Confirmation question in every locale, "" where the table has none. */
    fun confirmationQuestionLabels(): Map<LocaleIdentifier, String> = getConfirmationQuestionLabels(this)

    /** Spoken template whose "%1" takes the label: dangerous turns, stretches, or point alerts. */
    fun ttsVoiceAnnounce(): Map<LocaleIdentifier, String> = V1TTS.getValue(
        when (this) {
            in VIGILANCE_AREAS -> V1TTSResources.poi_vigilance_preventive
            in STRETCHES -> V1TTSResources.poi_with_distance_on
            else -> V1TTSResources.poi_with_distance_in
        }
    )

    /** Spoken speed-limit sentence ("speed limited to ..."), the same for every kind. */
    fun ttsSpeedLimitVoiceAnnounce(): Map<LocaleIdentifier, String> = V1TTS.getValue(V1TTSResources.poi_speedlimit)

    /**
     * How a declaration of this kind is validated: none when the table has no validation text,
     * critical for enforcement and danger (not traffic information), simple otherwise.
     */
    fun criticality(): DeclarationDisplayType.Validation = when {
        validationLabels().values.all { it.isEmpty() } -> DeclarationDisplayType.Validation.NONE
        !isTrafficAlert -> DeclarationDisplayType.Validation.CRITICAL
        else -> DeclarationDisplayType.Validation.SIMPLE
    }

    /** Panel priority weight: enforcement and danger first, then other high-priority, then low. */
    fun priority(): Double = when {
        !isTrafficAlert -> 2.0
        !isLowPriority -> 1.0
        else -> 0.0
    }

    fun shouldDisplayDistance(): Boolean = this != INVALID

    fun shouldDisplayMuteOneClick(): Boolean = this != INVALID

    fun progressBarBehavior(): ProgressBarBehavior = ProgressBarBehavior.PROGRESS_POSITIVE

    /** Extra lines of the alert panel. */
    fun extraInformation(): List<ExtraInformation> = when {
        isLive -> listOf(ExtraInformation.CONFIRMATION_NUMBER, ExtraInformation.LAST_CONFIRMATION_DELAY)
        this in AVERAGE_SPEED_SECTIONS -> listOf(ExtraInformation.CROSSING_TIME, ExtraInformation.AVERAGE_SPEED)
        this in VIGILANCE_AREAS -> listOf(ExtraInformation.RECOMMENDED_SPEED)
        else -> emptyList()
    }

    fun templateDisplay(): TemplateDisplay = when {
        this in AVERAGE_SPEED_SECTIONS -> TemplateDisplay.AVG_SPEED
        extraInformation().isNotEmpty() -> TemplateDisplay.WITH_EXTRA
        else -> TemplateDisplay.NO_EXTRA
    }

    /** Contents of the map pop-up of this kind. */
    fun mapPopupContent(): List<MapPopupContent> = when {
        isLive -> listOf(MapPopupContent.CONFIRMATION_NUMBER, MapPopupContent.LAST_CONFIRMATION_DELAY)
        this in AVERAGE_SPEED_SECTIONS -> listOf(MapPopupContent.CROSSING_TIME, MapPopupContent.AVERAGE_CROSSING_SPEED)
        else -> emptyList()
    }

    val isLowPriority: Boolean get() = PoiV1.isLowPriority(this)

    /** Geometry colour on the map: the kind's progress colour (red, orange for low priority). */
    val mapColor: Color get() = Color.fromBase64(AlertColorV1.Progress.from(this))

    val forecastColor: Color get() = Color.fromBase64(AlertColorV1.Progress.from(this))

    /** The end of a section or route is drawn where the alert ends. */
    val isAtEnd: Boolean get() = this == POI_STATIC_TYPE_RADAR_SECTION_END || this == POI_STATIC_TYPE_ROUTE_END

    val iconPosition: IconPosition get() = IconPosition.LEFT
}
