/*
 * No-op AndroidForecastView whose lifecycle, configuration and alert methods all do nothing, while
 * getView hands back an empty layout instead of this view itself.
 */
package com.fenlerix.library.forecast;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class DummyForecastView extends View implements AndroidForecastView {
    private static final String TAG = "DummyForecastView";

    public DummyForecastView(Context context) {
        super(context);
    }

    /**
     * Each call builds a fresh, childless LinearLayout from this view's context, so callers never
     * receive the same instance twice and never receive this DummyForecastView.
     */
    @Override // com.fenlerix.library.forecast.AndroidForecastView
    public View getView() {
        return new LinearLayout(getContext());
    }

    @Override // com.fenlerix.library.forecast.AndroidForecastView
    public void onDestroy() {
    }

    @Override // com.fenlerix.library.forecast.AndroidForecastView
    public void onPause() {
    }

    @Override // com.fenlerix.library.forecast.AndroidForecastView
    public void onResume() {
    }

    @Override // com.fenlerix.library.forecast.AndroidForecastView
    public void setForecastConfiguration(ForecastConfigurationModel configuration) {
    }

    @Override // com.fenlerix.library.forecast.AndroidForecastView
    public void updateForecastAlerts(List<ForecastAlertData> forecastAlertsList) {
    }
}
