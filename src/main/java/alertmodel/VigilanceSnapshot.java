/*
 * Data for one vigilance alert: id, type, confirmation count and last confirmation time, remaining
 * distance and jam time, and its zone geometries; its speeds are plain doubles, not Speed2.
 */
package alertmodel;

import app.measure.Distance2;
import app.measure.Duration2;
import app.measure.TimePoint;
import alert2.AlertType;

import java.util.List;

public interface VigilanceSnapshot {
    double getAverageSpeed();

    int getConfirmationNumber();

    Distance2 getDistanceToEnd();

    List<VigilanceZone> getGeometries();

    String getId();

    TimePoint getLastConfirmationDate();

    double getRecommendedSpeed();

    Duration2 getRemainingTimeInJam();

    AlertType getType();

    int getUserRestitutionId();

    double getVigilanceAreaReferenceSpeed();
}
