/*
 * Callback for starting navigation to a Destination and for stopping it, each given a CarContext.
 * DefaultImpls.startNavigation forwards to the listener's own startNavigation with the same
 * context and destination.
 */
package app.dortatec;

import androidx.car.app.CarContext;

import com.fenlerix.coyote.services.destination.Destination;

public interface NavigationListener {
    void startNavigation(CarContext carContext, Destination destination, boolean flag);

    void stopNavigation(CarContext carContext);

    public static final class DefaultImpls {
        // Default-argument bridge; the flag is always passed as true.
        public static void startNavigation(NavigationListener navigationListener, CarContext carContext, Destination destination, boolean flag, int mask, Object marker) {
            navigationListener.startNavigation(carContext, destination, true);
        }
    }
}
