/*
 * Holds one snapshot of a position on the map: three separate speed limits, the road name and
 * country code, an extrapolated latitude, longitude and course, and map segment identifiers with
 * version counters. There are no setters, so values come only from the full constructor. The
 * no-argument constructor leaves each speed limit at UNKNOWN_SPEED_LIMIT, both strings empty,
 * valid and both flags false, and the other numbers at zero. The class is Serializable with a
 * fixed serialVersionUID.
 */
package com.fenlerix.carto;

import java.io.Serializable;

public class Localisation implements Serializable {
    /**
     * Default for all three speed-limit fields, so an instance built with the no-argument
     * constructor reports this value from every speed-limit getter.
     */
    public static final int UNKNOWN_SPEED_LIMIT = 1;

    /**
     * Fixed so that serialized instances can still be read back after compatible changes to the
     * class; changing the value makes previously written data fail to deserialize.
     */
    private static final long serialVersionUID = 548671285468686279L;

    /**
     * The three limits are kept side by side and never merged or compared here; each getter
     * returns its own field unchanged.
     */
    private int speed_limit_carto = UNKNOWN_SPEED_LIMIT;
    private int speed_limit_server = UNKNOWN_SPEED_LIMIT;
    private int speed_limit_user = UNKNOWN_SPEED_LIMIT;

    private String road_name = new String();

    /**
     * Starts false, so a default-constructed instance reports itself as not valid.
     */
    private boolean valid = false;

    /**
     * These stay at 0.0 unless the full constructor sets them, together with the isExtrapolated
     * flag.
     */
    private double extrapolateLat = 0.0;
    private double extrapolateLon = 0.0;
    private double extrapolateCourse = 0.0;

    private boolean isExtrapolated;

    private String countryCode = new String();

    /**
     * Segment, cell, direction and version fields are zero on a default instance; only the full
     * constructor fills them.
     */
    private int segmentId;
    private int addrcell;
    private int offcell;
    private int direction;
    private int mapVersion;
    private int speedLimitationVersion;
    private int patchEntriesCount;
    private boolean inTunnel;

    public boolean isInTunnel() {
        return inTunnel;
    }

    public int getOffCell() {
        return offcell;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public int getAddrCell() {
        return addrcell;
    }

    public String getCountryCode() { return countryCode; }

    public int getDirection() { return direction; }

    public double getExtrapolateLon() {
        return extrapolateLon;
    }

    public double getExtrpolateCourse() {
        return extrapolateCourse;
    }

    public double getExtrpolateLat() {
        return extrapolateLat;
    }

    public int getMapVersion() { return mapVersion; }

    public int getSpeedLimitServer() {
        return speed_limit_server;
    }

    public int getSpeedLimitUser() {
        return speed_limit_user;
    }

    public int getSpeedLimitCarto() {
        return speed_limit_carto;
    }

    public String getRoadName() {
        return road_name;
    }

    public int getSpeedLimitationVersion() { return speedLimitationVersion; }

    public int getPatchEntriesCount() { return patchEntriesCount; }

    public boolean isValid() {
        return valid;
    }

    public boolean isExtrapolated() {
        return isExtrapolated;
    }

    public Localisation(){
    }

    /**
     * Copies every argument as given, with no checks or defaults; a null road name or country code
     * replaces the empty-string default, so the matching getter then returns null.
     */
    public Localisation(int _speed_limit_carto,
                        int _speed_limit_server,
                        int _speed_limit_user,
                        String _road_name,
                        boolean _valid,
                        double _extrapolateLat,
                        double _extrapolateLon,
                        double _extrapolateCourse,
                        boolean _isExtrapolated,
                        String _countryCode,
                        int _segmentId,
                        int _addrCell,
                        int _offCell,
                        int _direction,
                        int _mapVersion,
                        int _speedLimitationVersion,
                        int _patchEntriesCount,
                        boolean _inTunnel) {
        speed_limit_carto = _speed_limit_carto;
        speed_limit_server = _speed_limit_server;
        speed_limit_user = _speed_limit_user;

        road_name = _road_name;

        valid = _valid;

        extrapolateLat = _extrapolateLat;
        extrapolateLon = _extrapolateLon;
        extrapolateCourse = _extrapolateCourse;
        isExtrapolated = _isExtrapolated;

        countryCode = _countryCode;

        segmentId = _segmentId;
        addrcell = _addrCell;
        offcell = _offCell;
        direction = _direction;
        mapVersion = _mapVersion;
        speedLimitationVersion = _speedLimitationVersion;
        patchEntriesCount = _patchEntriesCount;

        inTunnel = _inTunnel;
    }
}
