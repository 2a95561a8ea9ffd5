/*
 * Checks how RoutingEtaResult reads a parsed JSON answer. A helper builds a full answer around a
 * chosen totalTime string, and each test asserts validity, duration in seconds, distance and unit,
 * or the exception for a malformed duration.
 */
package com.fenlerix.android.jump.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

/**
 * The routing server's ETA answer: its route summary gives the travel time as an XML duration,
 * which becomes the duration in seconds; an answer that lacks a part is invalid.
 */
public class RoutingEtaResultTest {

    /**
     * Only totalTime varies between answers. The distance value stays the string "12.5", and the
     * origin coordinates are numbers while the destination ones are strings.
     */
    private static RoutingEtaResult answer(String totalTime) throws Exception {
        String json = "{\"routeId\":\"r2\",\"originalRouteId\":\"r1\",\"routeSummary\":{"
                + "\"totalTime\":\"" + totalTime + "\","
                + "\"totalDistance\":{\"value\":\"12.5\",\"uom\":\"km\"},"
                + "\"origin\":{\"lat\":48.85,\"lon\":2.35},"
                + "\"destination\":{\"lat\":\"45.76\",\"lon\":\"4.83\"}}}";
        return new RoutingEtaResult((JSONObject) new JSONParser().parse(json));
    }

    @Test
    public void theTravelTimeIsReadFromTheXmlDuration() throws Exception {
        RoutingEtaResult result = answer("PT1H30M");

        assertTrue(result.isValid());
        // PT1H30M is 3600 + 30 × 60 = 5400 seconds.
        assertEquals(5400, result.getDurationInSecond());
        assertEquals("12.5", result.getTotalDistance());
        assertEquals("km", result.getUnit());
        // P1DT0.5S must give 86400, one day of 86400 seconds, so the half second is not counted.
        assertEquals(86400, answer("P1DT0.5S").getDurationInSecond());
    }

    @Test
    public void anAnswerWithoutRouteSummaryIsInvalid() throws Exception {
        RoutingEtaResult result = new RoutingEtaResult((JSONObject) new JSONParser().parse("{\"routeId\":\"r\",\"originalRouteId\":\"r\"}"));

        assertFalse(result.isValid());
        assertEquals(RoutingEtaResult.INVALID_DURATION, result.getDurationInSecond());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTravelTimeThatIsNoDurationIsRejected() throws Exception {
        // The constructor must throw on a totalTime that is no XML duration, instead of marking
        // the answer invalid.
        answer("90 minutes");
    }
}
