package com.fenlerix.library.common.listener.mappoi;

import com.fenlerix.library.common.model.mappoi.MapPoiModel;

import java.util.List;

/**
 * The set of alerts to show on the map around the driver.
 */
public interface AlertSetListener {

    void onAlertsetUpdated(int displayType, List<MapPoiModel> pois);
}
