/*
 * Read-only view of one vigilance area: its id and sequence number, confirmation count, progress,
 * remaining distance and time, remaining time in a jam, several speed measures and its current
 * VigilanceState, each exposed only through a getter.
 */
package alertmodel;

import app.measure.Distance2;
import app.measure.Duration2;
import app.measure.Speed2;
import com.fenlerix.coyote.model.alerting.VigilanceState;

public interface VigilanceArea {
    int getSequenceNumber();

    Duration2 getRemainingTime();

    Speed2 getAverageSpeed();

    Speed2 getAverageSpeedLimit();

    int getConfirmationNumber();

    Distance2 getDistanceToEnd();

    String getId();

    int getProgress();

    Speed2 getRecommendedSpeed();

    Duration2 getRemainingTimeInJam();

    Speed2 getSpeedLimit();

    int getUserRestitutionId();

    Speed2 getVigilanceAreaReferenceSpeed();

    VigilanceState getVigilanceAreaState();
}
