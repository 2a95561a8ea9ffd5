/*
 * Stores a latitude/longitude pair that is wrapped into range on construction, either from doubles
 * or from text of two numbers split at the first comma, or else at the first space. toString
 * writes "lat lon", which the text constructor reads back. equals and hashCode use both values
 * exactly through Double.compare and doubleToLongBits.
 */
package com.fenlerix.android.jump.data;

import java.io.Serializable;

public class Position implements Serializable {

	private static final long serialVersionUID = 1L;
	private double lat, lon;
	
	public Position(double latitude, double longitude) {
		// Wraps latitude, e.g. 100 becomes -80, while 90 stays 90. Java's % keeps the sign, so
		// inputs below -270 stay out of range.
		lat = latitude == 90 ? 90 : ((latitude + 90 + 180) % 180) - 90;
		// Wraps longitude into [-180, 180): 190 gives (190 + 540) % 360 - 180 = -170, and 180
		// itself becomes -180.
		lon = ((longitude + 180 + 360) % 360) - 180;
	}
	
	public Position(String latLong) {
		// With neither separator the index stays -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException. Non-numeric parts make parseDouble throw
		// NumberFormatException.
		int spaceIndex = -1;
		if (latLong.contains(",")) {
			spaceIndex = latLong.indexOf(",");
		} else if (latLong.contains(" ")) {
			spaceIndex = latLong.indexOf(" ");
		}
		lat = Double.parseDouble(latLong.substring(0, spaceIndex));
		lat = lat == 90 ? 90 : ((lat + 90 + 180) % 180) - 90;

		lon = Double.parseDouble(latLong.substring(spaceIndex + 1));
		lon = ((lon + 180 + 360) % 360) - 180;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (Position.class != obj.getClass()) {
			return false;
		} else {
			Position other = (Position) obj;
			return Double.compare(other.lat, lat) == 0 && (Double.compare(other.lon, lon) == 0);
		}
	}
	
	public double getLat() {
		return lat;
	}

	double getLon() {
		return lon;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		hash = 97 * hash + (int) (Double.doubleToLongBits(this.lat) ^ (Double.doubleToLongBits(this.lat) >>> 32));
		hash = 97 * hash + (int) (Double.doubleToLongBits(this.lon) ^ (Double.doubleToLongBits(this.lon) >>> 32));
		return hash;
	}

	@Override
	public String toString() {
		return "" + lat + " " + lon;
	}
}
