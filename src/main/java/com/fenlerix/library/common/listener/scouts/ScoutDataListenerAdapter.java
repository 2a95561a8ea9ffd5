package com.fenlerix.library.common.listener.scouts;

import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;

/**Inform coyote app if new zone or road is added by this phone*/

public class ScoutDataListenerAdapter implements ScoutDataListener {
    /**
     * All four callbacks do nothing here, so a subclass overrides only the events it needs and
     * inherits the rest.
     */
    @Override
    public void on_scout_zone(ScoutZoneModel scoutZone) {
        //implement this method to adapt to your needs
    }
    @Override
    public void on_scout_road(ScoutRoadModel scoutRoad) {
        //implement this method to adapt to your needs
    }
    /**
     * error_code reaches the subclass unchanged; this adapter ignores it.
     */
    @Override
    public void on_scout_global_updated(int error_code) {
        //implement this method to adapt to your needs
    }
    @Override
    public void on_scout_reset() {
        //implement this method to adapt to your needs
    }
}
