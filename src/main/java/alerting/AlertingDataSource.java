package alerting;

import app.measure.TimePoint;

/**
 * The clock the alerting side reads: alert events, position replays and map popups stamp and
 * age what they show with its current time.
 */
public interface AlertingDataSource {

    TimePoint getServerTime();
}
