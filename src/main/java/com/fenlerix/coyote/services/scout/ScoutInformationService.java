package com.fenlerix.coyote.services.scout;

import com.fenlerix.coyote.model.scout.ScoutInformationModel;
import com.fenlerix.utils.commons.Distance;

/**
 * Reports the scouts (community members ahead on the road): the closest one and how many there
 * are.
 */
public interface ScoutInformationService {

    interface ScoutInformationServiceChangedListener {
        /**
         * A scout ahead became the closest one.
         */
        void onScoutDetected(int scoutIndex, Distance distanceToScout);

        void onScoutCountChanged(int count);

        /**
         * The closest scout moved.
         */
        void onScoutUpdated(int scoutIndex, Distance distanceToScout);

        void onScoutCleared();
    }

    void addListener(ScoutInformationServiceChangedListener listener);

    void removeListener(ScoutInformationServiceChangedListener listener);

    /**
     * The current scout state, kept up to date by the service.
     */
    ScoutInformationModel getScoutInformationModel();
}
