/*
 * Checks how OperatorServiceImpl maps a SIM operator code to a partner operator and its flags.
 * forSim builds the service over an anonymous RouteController whose getStartName and only waypoint
 * both return the code; its other methods return null or do nothing. The expected results are:
 * 20810 is SFR and sends a report without technical errors. 20610 and 27099 are the Orange
 * operators, which show technical errors. Other codes and the NOSIM and UNKNOWN markers map to
 * OTHER with every flag false.
 */
package com.fenlerix.android.mobile.services.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import app.route.RouteController;

/**
 * The partner operator (operator bonus, partner sign-in) follows the SIM operator code.
 */
public class OperatorServiceImplTest {

    private static OperatorService forSim(String simOperator) {
        return new OperatorServiceImpl(new RouteController() {
            @Override public RouteToken getToken() { return null; }
            @Override public String getStartName() { return simOperator; }
            @Override public String getSourceName() { return null; }
            @Override public String getEndName() { return null; }
            @Override public String getDestinationName() { return null; }
            @Override public void swapRoute() { }
            // The code is given both as start name and as the sole waypoint, so the test holds
            // whichever of the two the service reads.
            @Override public List<String> getWaypoints() { return Collections.singletonList(simOperator); }
            @Override public void cancel() { }
        });
    }

    @Test
    public void sfrSimIsReportedToTheOperatorWithoutTechnicalErrors() {
        OperatorService service = forSim("20810");
        assertEquals(OperatorService.Operator.SFR, service.getOperator());
        assertTrue(service.hasOperator());
        // SFR sends a report but shows no technical errors, the opposite of the Orange cases
        // below.
        assertTrue(service.shouldSendReport());
        assertFalse(service.showsTechnicalErrors());
        assertFalse(service.isOrange());
    }

    @Test
    public void orangeSimsShowTechnicalErrorsAndSendNoReport() {
        OperatorService belgium = forSim("20610");
        OperatorService luxembourg = forSim("27099");
        assertEquals(OperatorService.Operator.ORANGE_BE, belgium.getOperator());
        assertEquals(OperatorService.Operator.ORANGE_LU, luxembourg.getOperator());
        assertTrue(belgium.isOrange() && luxembourg.isOrange());
        assertTrue(belgium.showsTechnicalErrors());
        assertFalse(luxembourg.shouldSendReport());
    }

    @Test
    public void otherOrMissingSimHasNoPartnerOperator() {
        // Covers a code that differs from SFR's only in its last digits, two non-numeric markers
        // and an unlisted code.
        for (String sim : new String[]{"20801", "NOSIM", "UNKNOWN", "99900"}) {
            OperatorService service = forSim(sim);
            // Each assertion carries the code as its message, so a failure names the input that
            // broke.
            assertEquals(sim, OperatorService.Operator.OTHER, service.getOperator());
            assertFalse(sim, service.hasOperator());
            assertFalse(sim, service.shouldSendReport());
            assertFalse(sim, service.showsTechnicalErrors());
        }
    }
}
