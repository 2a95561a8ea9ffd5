/*
 * Checks that Poi.fromId finds a value by its id and gives INVALID for ids that have none.
 */
package com.lordevia.application;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PoiTest {

    @Test
    public void anIdFindsItsPoiWhateverTheDeclarationOrder() {
        assertEquals(Poi.POI_STATIC_TYPE_DANGER_ZONE_DISTANCE, Poi.fromId(202));
        assertEquals(Poi.POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA, Poi.fromId(108));
    }

    @Test
    public void unknownIdsGiveInvalid() {
        // Below the range (-1), in a gap (150) and above it (5000) all give INVALID, never null.
        assertEquals(Poi.INVALID, Poi.fromId(-1));
        assertEquals(Poi.INVALID, Poi.fromId(150));
        assertEquals(Poi.INVALID, Poi.fromId(5000));
    }
}
