/*
 * Holds a box given by minimum and maximum latitude and longitude integers. Its defaults span
 * -900000 to 900000 and -1800000 to 1800000, and equality and hashing use all four bounds.
 */
package com.rennorex.location;

public class BoundingBoxE5 {

	private int minLatitudeE5 = -900000;
	private int maxLatitudeE5 = 900000;
	private int minLongitudeE5 = -1800000;
	private int maxLongitudeE5 = 1800000;

	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		if (!(o instanceof BoundingBoxE5)) {
			return false;
		}
		final BoundingBoxE5 boundingBox = (BoundingBoxE5)o;
		// Two boxes are equal only if all four bounds match, which keeps this consistent with
		// hashCode.
		return this.minLatitudeE5 == boundingBox.minLatitudeE5
				&& this.maxLatitudeE5 == boundingBox.maxLatitudeE5
				&& this.minLongitudeE5 == boundingBox.minLongitudeE5
				&& this.maxLongitudeE5 == boundingBox.maxLongitudeE5;
	}

	@Override
	public int hashCode() {
		int result = this.minLatitudeE5;
		result = 31 * result + this.maxLatitudeE5;
		result = 31 * result + this.minLongitudeE5;
		result = 31 * result + this.maxLongitudeE5;
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("BoundingBoxE5(");
		// Prints the max corner first, then the min corner.
		sb.append(this.maxLatitudeE5);
		sb.append(" ");
		sb.append(this.maxLongitudeE5);
		sb.append(")-(");
		sb.append(this.minLatitudeE5);
		sb.append(" ");
		sb.append(this.minLongitudeE5);
		sb.append(")");
		return sb.toString();
	}

}
