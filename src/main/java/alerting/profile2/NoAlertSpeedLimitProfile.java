/*
 * SpeedLimitProfile whose alert speed limit flag is always false.
 */
package alerting.profile2;

import alerting.speedlimit.SpeedLimitProfile;

public final class NoAlertSpeedLimitProfile implements SpeedLimitProfile {
    @Override
    public final boolean shouldUseAlertSpeedLimit() {
        return false;
    }
}
