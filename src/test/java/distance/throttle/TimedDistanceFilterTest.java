/*
 * Checks TimedDistanceFilter's distance windows and its hold-back after a call. Each window test
 * uses a fresh filter, so only the distance decides the result.
 */
package distance.throttle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.measure.Distance2;

import org.junit.Test;

public class TimedDistanceFilterTest {

    /**
     * A new filter for each call, so no earlier call can hold this one back.
     */
    private static boolean firstCallAlerts(int meters) {
        return new TimedDistanceFilter().shouldAlert(Distance2.fromMeters(meters));
    }

    @Test
    public void theDriverIsToldNearTwoKilometresOneKilometreFiveHundredAndOneHundredFiftyMetres() {
        assertTrue(firstCallAlerts(2000));
        // 1901 and 2099 alert while 1900 and 2100 do not, so the window around 2000 reaches up to
        // 99 m on either side.
        assertTrue(firstCallAlerts(1901));
        assertTrue(firstCallAlerts(2099));
        assertTrue(firstCallAlerts(1000));
        assertTrue(firstCallAlerts(500));
        assertTrue(firstCallAlerts(150));
    }

    @Test
    public void distancesBetweenTheWindowsAreNotAnnounced() {
        assertFalse(firstCallAlerts(1900));
        assertFalse(firstCallAlerts(2100));
        assertFalse(firstCallAlerts(1500));
        assertFalse(firstCallAlerts(700));
        assertFalse(firstCallAlerts(300));
        // 130 is outside the 150 window, while 150 itself is inside it.
        assertFalse(firstCallAlerts(130));
        assertFalse(firstCallAlerts(50));
    }

    @Test
    public void aSecondCallWithinTwoSecondsIsHeldBack() {
        TimedDistanceFilter filter = new TimedDistanceFilter();
        assertTrue(filter.shouldAlert(Distance2.fromMeters(1000)));
        // The same in-window distance is refused because it comes right after an accepted call.
        assertFalse(filter.shouldAlert(Distance2.fromMeters(1000)));
        // A rejected call also restarts the wait.
        assertFalse(filter.shouldAlert(Distance2.fromMeters(500)));
    }
}
