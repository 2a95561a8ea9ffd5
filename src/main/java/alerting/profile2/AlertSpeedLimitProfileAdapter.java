/*
 * Adapts a library alert speed limit profile to the app's SpeedLimitProfile interface, forwarding
 * the single flag to the wrapped profile on every call.
 */
package alerting.profile2;


import com.fenlerix.libraries.alertingprofile.AlertSpeedLimitProfile;

import alerting.speedlimit.SpeedLimitProfile;

public final class AlertSpeedLimitProfileAdapter implements SpeedLimitProfile {
    private final AlertSpeedLimitProfile profile;

    public AlertSpeedLimitProfileAdapter(AlertSpeedLimitProfile alertSpeedLimitProfile) {
        this.profile = alertSpeedLimitProfile;
    }

    @Override
    public final boolean shouldUseAlertSpeedLimit() {
        return this.profile.shouldUseAlertSpeedLimit();
    }

    @Override
    public final String toString() {
        // The text reads the flag through shouldUseAlertSpeedLimit, so it reflects the wrapped
        // profile at the moment of the call.
        StringBuilder g = new StringBuilder("SpeedLimitProfile\n(\n\tuseAlertSpeedLimit:");
        g.append(shouldUseAlertSpeedLimit());
        g.append("\n)");
        return g.toString();
    }
}
