/*
 * Records which route avoid options a result broke (highways, tolls, dirt roads) and whether a
 * road was blocked, and maps that combination to a string resource id for the message. Two summary
 * flags are derived once in the constructor. The four final inputs alone drive equality, hashing
 * and the choice of message.
 */
package coyote.service.ready;

import kotlin.Pair;

import app.resource.StringResources;

public final class ViolatedRoadOptions {
	/**
	 * True when any of the four flags is set; only the constructor assigns it.
	 */
	private boolean hasViolations;
	/**
	 * True only when a blocked road coincides with at least one violated option.
	 */
	private boolean hasBlockedViolations;
	private final boolean highwaysViolated;
	private final boolean tollViolated;
	private final boolean dirtViolated;
	private final boolean blockedRoad;

	public ViolatedRoadOptions(boolean highwaysViolated, boolean tollViolated, boolean dirtViolated, boolean blockedRoad) {
		this.highwaysViolated = highwaysViolated;
		this.tollViolated = tollViolated;
		this.dirtViolated = dirtViolated;
		this.blockedRoad = blockedRoad;

		if (highwaysViolated || tollViolated || dirtViolated || blockedRoad) {
			this.hasViolations = true;
		}

		if (blockedRoad && (highwaysViolated || tollViolated || dirtViolated)) {
			this.hasBlockedViolations = true;
		}
	}

	/**
	 * Picks the message for the exact combination of the three option flags and ignores
	 * blockedRoad. For example, highways and dirt without toll gives the highways-dirt message,
	 * and no flags set gives -1.
	 */
	private final int violationMessageId() {
		if (highwaysViolated && !tollViolated && !dirtViolated) {
			return StringResources.search_routes_highways_option_violated;
		} else if (!highwaysViolated && tollViolated && !dirtViolated) {
			return StringResources.search_routes_toll_option_violated;
		} else if (!highwaysViolated && !tollViolated && dirtViolated) {
			return StringResources.search_routes_dirt_option_violated;
		} else if (highwaysViolated && tollViolated && !dirtViolated) {
			return StringResources.search_routes_highways_toll_option_violated;
		} else if (highwaysViolated && !tollViolated && dirtViolated) {
			return StringResources.search_routes_highways_dirt_option_violated;
		} else if (!highwaysViolated && tollViolated && dirtViolated) {
			return StringResources.search_routes_toll_dirt_option_violated;
		} else {
			return (highwaysViolated && tollViolated && dirtViolated) ? StringResources.search_routes_highways_toll_dirt_option_violated : -1;
		}
	}

	/**
	 * A blocked road takes precedence over any option message, so blocked plus toll still returns
	 * blocked_roads.
	 */
	public final int getMessageId() {
		return blockedRoad ? StringResources.blocked_roads : violationMessageId();
	}

	@Override
	public String toString() {
		return "ViolatedRoadOptions(isHighwayOptionViolated=" + highwaysViolated + ", isTollOptionViolated=" + tollViolated + ", isDirtOptionViolated=" + dirtViolated + ", isBlockedRoad=" + blockedRoad + ')';
	}

	/**
	 * Pairs the blocked-roads id with the option message id; the second value is -1 when no option
	 * flag is set.
	 */
	public final Pair<Integer,Integer> toPair() {
		return new Pair<Integer,Integer>(StringResources.blocked_roads, violationMessageId());
	}

	public final boolean hasViolations() {
		return hasViolations;
	}

	public final boolean hasBlockedViolations() {
		return hasBlockedViolations;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof ViolatedRoadOptions)) {
			return false;
		}

		ViolatedRoadOptions other = (ViolatedRoadOptions)obj;
		if (highwaysViolated != other.highwaysViolated) {
			return false;
		} else if (tollViolated != other.tollViolated) {
			return false;
		} else if (dirtViolated != other.dirtViolated) {
			return false;
		} else {
			return blockedRoad == other.blockedRoad;
		}
	}

	@Override
	public final int hashCode() {
		// Each flag adds 0 or 1 in base 31. For example, only toll and blocked set gives
		// ((0*31+1)*31+0)*31+1 = 962.
		int result = highwaysViolated ? 1 : 0;
		result = result * 31 + (tollViolated ? 1 : 0);
		result = result * 31 + (dirtViolated ? 1 : 0);
		result = result * 31 + (blockedRoad ? 1 : 0);
		return result;
	}
}
