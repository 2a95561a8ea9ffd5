package com.fenlerix.coyote.model.forecast;

import com.fenlerix.utils.commons.Distance;

/**
 * Basic structure for showing alerts on the road.
 */
public interface NavForecastAlert {

    /**
     * @return the type of the alert.
     */
    int getAlertType();

    /**
     * If it should be shown to the user.
     * @return visible state.
     */
    boolean isVisible();

    /**
     * @return the active state.
     */
    boolean isActive();

    /**
     * If an alert is navigable, this means an intermediate destination can be set to the
     * navigation system on this point.
     */
    boolean isNavigable();

    /**
     * Heading of the alert as a double; this interface fixes no unit or reference direction, so
     * callers follow the implementing class.
     */
    double getHeading();

    /**
     * Speed tied to the alert; as with the heading, no unit is fixed here, so callers must not
     * assume one.
     */
    double getSpeed();

    /**
     * If the popup event should be highlighted by the UI.
     * @param highlighted to determine the state.
     */
    void setHighlighted(boolean highlighted);

    /**
     * @return the color of the platform route geometry.
     */
    int getGeometryColor();

    /**
     * the url of the autonomous poi icon to display.
     */
    String getIconUrl();

    /**
     * Returns the unique id of the alert.
     * @return unique id
     */
    String getId();

    /**
     * Return the latitude of the alert.
     * @return The latitude of the alert.
     */
    double getLatitude();

    /**
     * Return the longitude of the alert.
     * @return The longitude of the alert.
     */
    double getLongitude();

    /**
     * Return the distance of the alert.
     */
    Distance getDistance();

    /**
     * Return if the alert is on route.
     * @return true if the alert is on route
     */
    boolean isOnRoute();
}
