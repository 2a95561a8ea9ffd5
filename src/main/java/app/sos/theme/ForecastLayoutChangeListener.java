/*
 * On every layout change of the watched view, looks up the forecast ranges view and the
 * flag-to-destination view inside it and passes their sizes to the route renderer.
 */
package app.sos.theme;

import android.view.View;

import app.renderer.RouteRenderer;

import com.fenlerix.android.R;

public final class ForecastLayoutChangeListener implements View.OnLayoutChangeListener {
    public final RouteRenderer target;

    public ForecastLayoutChangeListener(RouteRenderer routeRenderer) {
        this.target = routeRenderer;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RouteRenderer routeRenderer = this.target;
        View findViewById = view.findViewById(R.id.forecast_poi_ranges);
        View findViewById2 = view.findViewById(R.id.forecast_flag_to_destination);
        // The renderer is called only when the ranges view is found; its height and width go
        // first, then the flag view's height.
        if (findViewById != null) {
            routeRenderer.setBackgroundColor(findViewById.getHeight(), findViewById.getWidth(), findViewById2.getHeight());
        }
    }
}
