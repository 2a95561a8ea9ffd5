package app.route;

/**
 * Gives the device's identifier as the telephony layer knows it.
 */
public interface TelephonyRepository {
    RouteController.RouteToken getDeviceId();
}
