package com.fenlerix.library.common.listener.scouts;

import com.fenlerix.library.common.model.scouts.ScoutRoadModel;
import com.fenlerix.library.common.model.scouts.ScoutZoneModel;

/**
 * Scout (community) data sent by the engine: zones and roads added by this phone.
 */
public interface ScoutDataListener {

    void on_scout_zone(ScoutZoneModel scoutZone);

    void on_scout_road(ScoutRoadModel scoutRoad);

    void on_scout_global_updated(int error_code);

    void on_scout_reset();
}
