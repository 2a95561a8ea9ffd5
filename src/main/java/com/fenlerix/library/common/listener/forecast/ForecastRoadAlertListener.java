/*
 * A single callback that delivers the whole updated list of forecast road alerts in one call.
 */
package com.fenlerix.library.common.listener.forecast;

import com.fenlerix.library.common.model.forecast.ForecastRoadAlertModel;

import java.util.List;

public interface ForecastRoadAlertListener {

    void onForecastRoadAlertUpdated(List<ForecastRoadAlertModel> roadAlertModels);
}
