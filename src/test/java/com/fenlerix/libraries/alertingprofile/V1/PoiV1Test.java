package com.fenlerix.libraries.alertingprofile.V1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PoiV1Test {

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
        assertEquals(PoiV1.POI_REALTIME_TYPE_INVALID, PoiV1.Companion.from(LIVE_ZONE, LiveZoneEventTypeV1.LVC.getValue()));
        assertEquals(PoiV1.INVALID, PoiV1.Companion.from(7, 9999));
    }

    @Test
    public void liveTrafficInformationIsShownWithTheLowPriorityColour() {
        long trafficIncident = AlertColorV1.Progress.Companion.from(PoiV1.POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE);
        long mobileCamera = AlertColorV1.Progress.Companion.from(PoiV1.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA);
        long fixedCamera = AlertColorV1.Progress.Companion.from(PoiV1.POI_STATIC_TYPE_RADAR_SPEED);

        assertNotEquals(trafficIncident, mobileCamera);
        assertEquals(mobileCamera, fixedCamera);
    }
}
