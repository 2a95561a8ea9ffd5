/*
 * Carries one positioning result: speed limits from three sources, road name, map and segment
 * references, travel direction, an extrapolated latitude, longitude and course, and validity,
 * extrapolation and tunnel flags. The full constructor sets every field, while the second
 * constructor copies a template and swaps in new coordinates. No setters exist, so an instance
 * keeps its values after construction. The static helpers let callers test a possibly null
 * reference without a separate null check.
 */
package com.fenlerix.localization;

import java.io.Serializable;

/**
 * Data holder class for localized informations.
 *
 */
public class Localization implements Serializable {
	
	/**
	 * A fixed serialization id keeps serialized instances readable across builds; changing it
	 * makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -8092928236497232197L;

	/**
	 * Possible values for the direction field; the constructors never check the stored direction
	 * against them.
	 */
	public static final int DIRECTION_FROM_TO = 0;
	public static final int DIRECTION_TO_FROM = 1;
	public static final int DIRECTION_BOTH = 2;

	private int speed_limit_carto;
	private int speed_limit_server;
	private int speed_limit_user;
	private String road_name;
	private int mapVersion;
    private int segmentId;
    private String countryCode;
    private int addrCell;
    private int offsetCell;
    private int direction;
	private int speedLimitVersion;
	private int patchEntriesCount;

	private boolean extrapolated;
	private boolean inTunnel;
	private boolean valid;
	private double extrapolateLat;
	private double extrapolateLon;
	private double extrapolateCourse;

	/**
	 * Returns false for a null or invalid object before the tunnel flag is read, so a tunnel flag
	 * set on an invalid result is ignored.
	 */
	public static boolean isInTunnel(Localization localization) {
		return isValid(localization) && localization.isInTunnel();
	}

	public static boolean isValid(Localization localization) {
		return localization != null && localization.isValid();
	}

	/**
	 * Prints only the validity and extrapolation data and the tunnel flag; speed limits, road
	 * name, course and map references are left out.
	 */
	public String toString() {
		return "valid=" + valid + " extrapolateLat=" + extrapolateLat
				+ " extrapolateLon=" + extrapolateLon + " inTunnel=" + inTunnel
				+ " extrapolated=" + extrapolated;
	}


	public boolean isInTunnel() {
		return inTunnel;
	}

	public boolean isValid() {
		return valid;
	}


	/**
	 * Localization object constructor.
	 * @param carto_lim Speedlimit in cartography
	 * @param server_lim Speedlimit in server
	 * @param user_lim Speedlimit in user
	 * @param road_name Road name
	 * @param valid Valid flag (if flag is false all values may be wrong)
	 */
	public Localization(int carto_lim, int server_lim, int user_lim, String road_name,
			 boolean valid, double extrapolateLat, double extrapolateLon,
			 double extrapolateCourse, boolean extrapolated, int mapVersion,
			 int patchEntriesCount, int segmentId, String countryCode, int addrCell, int offsetCell, int d, int speedLimitVersion, boolean inTunnel) {
		// Arguments are assigned by position without checks. The int arguments run mapVersion,
		// patchEntriesCount, segmentId, then countryCode, addrCell, offsetCell, direction and
		// speedLimitVersion, so swapping two arguments of the same type compiles but stores wrong
		// values.
		this.speed_limit_carto = carto_lim;
		this.speed_limit_server = server_lim;
		this.speed_limit_user = user_lim;
		this.road_name = road_name;
		this.valid = valid;
		this.extrapolateLat = extrapolateLat;
		this.extrapolateLon = extrapolateLon;
		this.extrapolateCourse = extrapolateCourse;

		this.mapVersion = mapVersion;
        this.segmentId = segmentId;
        this.countryCode = countryCode;
        this.addrCell = addrCell;
        this.offsetCell = offsetCell;
        this.direction = d;
		this.speedLimitVersion = speedLimitVersion;
        this.patchEntriesCount = patchEntriesCount;
        this.extrapolated = extrapolated;
        this.inTunnel = inTunnel;
    }
	
	/**
	 * Creates an extrapolated localization point from normal localization and given extrapolateLat/lon/course
	 */
	public Localization(double extrapolateLat, double extrapolateLon, double extrapolateCourse, Localization template) {
		// The template must be non-null. Every field other than the three given coordinates is
		// copied from it, except the extrapolated flag, which is always set.
		speed_limit_carto = template.speed_limit_carto;
		speed_limit_server = template.speed_limit_server;
		speed_limit_user = template.speed_limit_user;
		road_name = template.road_name;
		// The valid flag is copied, so extrapolating from an invalid template yields an invalid
		// point, and the static isValid and isInTunnel report false for it.
		valid = template.valid;
		this.extrapolateLat = extrapolateLat;
		this.extrapolateLon = extrapolateLon;
		this.extrapolateCourse = extrapolateCourse;
		this.mapVersion = template.mapVersion;
		this.segmentId = template.segmentId;
		this.countryCode = template.countryCode;
		this.addrCell = template.addrCell;
		this.offsetCell = template.offsetCell;
		this.direction = template.direction;

		this.speedLimitVersion = template.speedLimitVersion;
		this.patchEntriesCount = template.patchEntriesCount;
		this.extrapolated = true;
		this.inTunnel = template.inTunnel;
}    
    
	public int getAddrCell() {
		return addrCell;
	}
	public String getCountryCode() {
		return countryCode;
	}
	
	public int getDirection() {
		return direction;
	}
	
	public double getExtrapolateCourse() {
		return extrapolateCourse;
	}
	
	public double getExtrapolateLat() {
		return extrapolateLat;
	}
	
	public double getExtrapolateLon() {
		return extrapolateLon;
	}
	
	public int getMapVersion() {
		return mapVersion;
	}
	
	public int getOffsetCell() {
		return offsetCell;
	}
	
	public int getPatchEntriesCount() {
		return patchEntriesCount;
	}
	
	public String getRoad_name() {
		return road_name;
	}
	
	public int getSegmentId() {
		return segmentId;
	}
	
	/**
	 * The three speed limit getters return the values exactly as supplied; this class does not
	 * choose between them or convert units.
	 */
	public int getSpeedLimitCarto() {
		return speed_limit_carto;
	}
	
	public int getSpeedLimitServer() {
		return speed_limit_server;
	}
	
	public int getSpeedLimitUser() {
		return speed_limit_user;
	}


	public boolean isExtrapolated() {
		return extrapolated;
	}

	public int getSpeedLimitVersion() {
		return speedLimitVersion;
	}
}
