package com.fenlerix.library.common.listener.speedLimit;

import com.fenlerix.library.common.model.speedLimit.SpeedLimitDatabaseModel;
import com.fenlerix.library.common.model.speedLimit.SpeedLimitDatabaseUpdateModel;

/**
 * Inform coyote application if speedlimit database is correct or not
 */
public interface SpeedLimitDatabaseListener {
    /**
     * Inform coyote when current speedlimit database is usable by app
     */
    void onCurrentSpeedlimitDatabase(SpeedLimitDatabaseModel updatedPal);
    /**
     * Full and incremental updates arrive through separate callbacks, each carrying an update
     * model.
     */
    void onSpeedlimitDatabaseFullUpdated(SpeedLimitDatabaseUpdateModel currentState);
    void onSpeedlimitDatabaseIncrementalUpdated(SpeedLimitDatabaseUpdateModel currentState);
    /**
     * Called when a database becomes active.
     */
    void onSpeedlimitDatabaseActivated(SpeedLimitDatabaseModel currentState);
}
