package com.fenlerix.library.common.model.guidance;

import java.util.List;

/**
 * The alerts ahead on the guided route, and the length of the route.
 */
public class GuidanceForecastModel {

    private final List<ForecastPoi> list;
    private final int trackLength;

    /**
     * @param trackLength metres
     */
    public GuidanceForecastModel(List<ForecastPoi> list, int trackLength) {
        this.list = list;
        this.trackLength = trackLength;
    }

    public List<ForecastPoi> getList() {
        return list;
    }

    public int getTrackLength() {
        return trackLength;
    }
}
