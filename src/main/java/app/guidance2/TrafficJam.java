/*
 * Read-only view of one traffic jam: its identity, confirmation count and latest date, speeds,
 * remaining distance and time, and vigilance-zone geometries.
 */
package app.guidance2;

import java.util.Date;
import java.util.List;

import alertmodel.VigilanceZone;

public interface TrafficJam {
    String getId();
    int getConfirmationNumber();
    Date getLastConfirmationDate();
    float getAverageSpeed();
    float getRecommendedSpeed();
    int getDistanceToEnd();
    int getRemainingTimeInJam();
    int getType();
    List<VigilanceZone> getGeometries();
    float getVigilanceAreaReferenceSpeed();
    int getUserRestitutionId();
}
