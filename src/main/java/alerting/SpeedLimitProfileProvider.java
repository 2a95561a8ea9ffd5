package alerting;

import alerting.speedlimit.SpeedLimitProfile;

/**
 * Gives the speed-limit profile of an alert type and restitution.
 */
public interface SpeedLimitProfileProvider {
    SpeedLimitProfile getSpeedLimitProfile(int alertTypeId, int restitutionId);
}
