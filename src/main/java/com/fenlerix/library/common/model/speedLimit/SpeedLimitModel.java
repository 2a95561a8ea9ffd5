package com.fenlerix.library.common.model.speedLimit;

public class SpeedLimitModel {
    /**
     * Value of speed limit to give when it's impossible to know the speed limit.
     */
    public static final int UNKNOWN_SPEED_LIMIT = 0;
    /**
     * Evaluates to 1, one above UNKNOWN_SPEED_LIMIT.
     */
    public static final int UNKNOWN_SPEED_LIMIT_CARTO = UNKNOWN_SPEED_LIMIT + 1;
    /**
     * Value of speed limit to give when there is no speed limit on the road.
     */
    public static final int NO_SPEED_LIMIT = 255;
    /**
     * Evaluates to 135 (255 - 120).
     */
    public static final int NO_SPEED_LIMIT_CARTO = NO_SPEED_LIMIT - 120;
    /**
     * Invalid speed limit value.
     */
    public static final int INVALID_SPEED_LIMIT = -111;
    /**
     * type of speed: unknown
     */
    public final static int SPEED_LIMIT_TYPE_UNKNOWN = 0;
    /**
     * type of speed: set by user
     */
    public final static int SPEED_LIMIT_TYPE_USER = 1;
    /**
     * type of speed: received from the server
     */
    public final static int SPEED_LIMIT_TYPE_SERVER = 2;
    /**
     * type of speed: from an alert
     */
    public final static int SPEED_LIMIT_TYPE_ALERT = 3;
    /**
     * type of speed: received from Carto
     */
    public final static int SPEED_LIMIT_TYPE_CARTO = 4;
    /**
     * type of speed: not to be displayed
     */
    public final static int SPEED_LIMIT_TYPE_NO_DISPLAY = 5;

    /**
     * Holds one of the SPEED_LIMIT_TYPE_* values above.
     */
    private final int type; // equivalent type (user, server, alert, etc)
    private final int speedLimit; // speed limit value
    private final String roadName;
    private final boolean localized;
    private final String countryCode;
    private final boolean tunnel;

    /**
     * Takes speedLimit before type, the reverse of the field declarations. Neither value is
     * checked against the constants above.
     */
    public SpeedLimitModel(int speedLimit, int type, String roadName, String countryCode, boolean localized, boolean tunnel) {
        this.speedLimit = speedLimit;
        this.type = type;
        this.roadName = roadName;
        this.localized = localized;
        this.countryCode = countryCode;
        this.tunnel = tunnel;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @return the roadName
     */
    public String getRoadName() {
        return roadName;
    }

    /**
     * @return the speedLimit
     */
    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @return the localized
     */
    public boolean isLocalized() {
        return localized;
    }

    /**
     * @return the tunnel
     */
    public boolean isTunnel() {
        return tunnel;
    }

}
