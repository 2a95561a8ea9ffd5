/*
 * Checks how a PoiV1 kind is resolved from a zone ordinal and a numeric type, and what each kind
 * carries for display: progress colour, spoken announce, template and extra fields. The resolution
 * cases cover a subtype value, a zone-specific type value, a live type with no kind of its own and
 * an unknown zone.
 */
package com.fenlerix.libraries.alertingprofile.V1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fenlerix.libraries.alertingprofile.ExtraInformation;
import com.fenlerix.libraries.alertingprofile.TemplateDisplay;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class PoiV1Test {

    /**
     * Zones are passed to from as ordinals of POI_NATIVE_ZONE.
     */
    private static final int LIVE_ZONE = POI_NATIVE_ZONE.LIVE_ZONE.ordinal();
    private static final int STATIC_ZONE = POI_NATIVE_ZONE.STATIC_ZONE.ordinal();

    @Test
    public void aKnownSubtypeDecidesTheKind() {
        assertEquals(PoiV1.POI_STATIC_TYPE_TUTOR, PoiV1.Companion.from(STATIC_ZONE, AlertSubTypeV1.AVERAGE_SPEED_CAMERA.getValue()));
        assertEquals(PoiV1.POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1, PoiV1.Companion.from(LIVE_ZONE, AlertSubTypeV1.CONGESTION_ZONE.getValue()));
    }

    @Test
    public void otherwiseTheZoneFamilyReadsItsOwnEventType() {
        assertEquals(PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA, PoiV1.Companion.from(LIVE_ZONE, LiveZoneEventTypeV1.MOBILE_SPEED_CAMERA.getValue()));
        assertEquals(PoiV1.POI_STATIC_TYPE_RADAR_SPEED, PoiV1.Companion.from(STATIC_ZONE, StaticZoneTypeV1.SPEED_CAMERA.getValue()));
        // A live event type with no kind of its own maps to the live invalid kind, not to the
        // general one.
        assertEquals(PoiV1.POI_REALTIME_TYPE_INVALID, PoiV1.Companion.from(LIVE_ZONE, LiveZoneEventTypeV1.LVC.getValue()));
        // An unknown zone ordinal together with an unknown type gives the general INVALID.
        assertEquals(PoiV1.INVALID, PoiV1.Companion.from(7, 9999));
    }

    @Test
    public void liveTrafficInformationIsShownWithTheLowPriorityColour() {
        long trafficIncident = AlertColorV1.Progress.Companion.from(PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE);
        long mobileCamera = AlertColorV1.Progress.Companion.from(PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA);
        long fixedCamera = AlertColorV1.Progress.Companion.from(PoiV1.POI_STATIC_TYPE_RADAR_SPEED);

        // Traffic information gets a colour of its own, while the mobile and fixed camera kinds
        // share one.
        assertNotEquals(trafficIncident, mobileCamera);
        assertEquals(mobileCamera, fixedCamera);
    }

    @Test
    public void theSpokenAnnounceTakesTheLabelAndSaysWhereTheAlertIs() {
        // The announce template is filled per language with the kind's own label, and the distance
        // placeholders are left in place.
        Map<String, String> roadWork = LabelAccessorKt.replace(PoiV1.POI_REALTIME_TYPE_ROAD_WORK.ttsVoiceAnnounce(), 1,
                PoiV1.POI_REALTIME_TYPE_ROAD_WORK.labels());
        Map<String, String> accident = LabelAccessorKt.replace(PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE.ttsVoiceAnnounce(), 1,
                PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE.labels());

        // Road works read as a stretch ahead, while accidents read as a point at a distance.
        assertEquals(PoiV1.POI_REALTIME_TYPE_ROAD_WORK.labels().get("en-GB") + " for the next #DISTANCE_TO_END# #DISTANCE_UNIT#", roadWork.get("en-GB"));
        assertEquals(PoiV1.POI_REALTIME_TYPE_ACCIDENT_COYOTE.labels().get("en-GB") + " in #DISTANCE_TO_END# #DISTANCE_UNIT#", accident.get("en-GB"));
    }

    @Test
    public void averageSpeedSectionsShowCrossingTimeAndAverageSpeed() {
        assertEquals(TemplateDisplay.AVG_SPEED, PoiV1.POI_STATIC_TYPE_RADAR_SECTION_START.templateDisplay());
        assertEquals(Arrays.asList(ExtraInformation.CROSSING_TIME, ExtraInformation.AVERAGE_SPEED),
                PoiV1.POI_STATIC_TYPE_RADAR_SECTION_START.extraInformation());
        assertEquals(Arrays.asList(ExtraInformation.CONFIRMATION_NUMBER, ExtraInformation.LAST_CONFIRMATION_DELAY),
                PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA.extraInformation());
    }
}
