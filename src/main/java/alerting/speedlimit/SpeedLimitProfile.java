package alerting.speedlimit;

/**
 * The speed-limit part of an alert's profile: whether the alert's own speed limit applies while
 * it is shown.
 */
public interface SpeedLimitProfile {
    boolean shouldUseAlertSpeedLimit();
}
