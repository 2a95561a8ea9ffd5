/*
 * Parses a routing response JSON into a route id pair, total time, distance with its unit, and
 * origin and destination positions. Validity is checked in two steps: the top level must carry
 * routeId, originalRouteId and routeSummary, then the summary must carry totalTime, totalDistance,
 * origin and destination. Fields after a failed check stay null, and isValid reports the result.
 */
package com.fenlerix.android.jump.data;

import java.io.Serializable;
import java.util.Date;

import org.json.simple.JSONObject;

public class RoutingEtaResult implements Serializable {
	public static final long INVALID_DURATION = -1;

	private boolean mIsValid;
	private String  mRouteId;
	private String  mOriginalRouteId;
	private String  mTotalDistance;
	private Date    mTotalTime;
	private String  mUnit;
	private Position mOrigin;
	private Position mDestination;

	public RoutingEtaResult(JSONObject json) {
		// A missing key and a JSON null value both count as absent, because hasKeys tests get(key)
		// against null.
		mIsValid = json != null && hasKeys(json, "routeId", "originalRouteId", "routeSummary");
		if (mIsValid) {
			mRouteId         = json.get("routeId").toString();
			mOriginalRouteId = json.get("originalRouteId").toString();
			JSONObject routeSummary = (JSONObject) json.get("routeSummary");
			mIsValid = hasKeys(routeSummary, "totalTime", "totalDistance", "origin", "destination");

			if (mIsValid) {
				// totalTime is an XML duration string (PnYnMnDTnHnMnS)
				String xmlDurationDate = routeSummary.get("totalTime").toString();
				XmlDuration xmlDuration = new XmlDuration(xmlDurationDate);
				Date duration = new Date();
				long timeMs = xmlDuration.getTimeInMillis();

				// The duration is kept as a Date whose epoch millisecond value equals the route
				// time, so getTime() returns the duration itself.
				mTotalTime = new Date(timeMs);

				JSONObject totalDistance = (JSONObject) routeSummary.get("totalDistance");
				// Distance stays as received text. value and uom must be present, since a missing
				// one makes toString() throw NullPointerException.
				mTotalDistance = totalDistance.get("value").toString();
				mUnit          = totalDistance.get("uom"  ).toString();

				JSONObject origin = (JSONObject) routeSummary.get("origin");
				// Coordinates pass through Position, which wraps them into range. Non-numeric text
				// throws NumberFormatException out of this constructor.
				double originLat = Double.parseDouble(origin.get("lat").toString());
				double originLon = Double.parseDouble(origin.get("lon").toString());

				mOrigin = new Position(originLat, originLon);

				JSONObject destination = (JSONObject) routeSummary.get("destination");
				double destinationLat = Double.parseDouble(destination.get("lat").toString());
				double destinationLon = Double.parseDouble(destination.get("lon").toString());

				mDestination = new Position(destinationLat, destinationLon);
			}
		}
	}

	private static boolean hasKeys(JSONObject json, String... keys) {
		if (json == null) {
			return false;
		}

		for (String key : keys) {
			if (json.get(key) == null) {
				return false;
			}
		}

		return true;
	}

	public Position getDestination() { return mDestination; }

	public long getDurationInSecond() {
		long duration;

		// A zero duration is reported as INVALID_DURATION, like a missing one. Otherwise
		// milliseconds are truncated to seconds: 90500 ms gives 90.
		if (mTotalTime == null || (duration = mTotalTime.getTime()) == 0) {
			return INVALID_DURATION;
		}

		return duration / 1000;
	}

	public Position getOrigin() { return mOrigin; }

	public String getOriginalRouteId() { return mOriginalRouteId; }

	public String getRouteId() { return mRouteId; }

	public String getTotalDistance() { return mTotalDistance; }

	public String getUnit() { return mUnit; }

	public boolean isValid() { return mIsValid; }
}
