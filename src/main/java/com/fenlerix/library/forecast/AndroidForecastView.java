/*
 * Contract for a forecast display: supplies its Android View, follows host lifecycle calls, takes
 * configuration and alert lists.
 */
package com.fenlerix.library.forecast;

import android.view.View;

import java.util.List;

public interface AndroidForecastView {
    View getView();

    void onDestroy();

    void onPause();

    void onResume();

    void setForecastConfiguration(ForecastConfigurationModel forecastConfigurationModel);

    void updateForecastAlerts(List<ForecastAlertData> list);
}
