/*
 * Extends the navigation forecast interaction controller contract with one method that hands the
 * implementation a HERE map view.
 */
package com.fenlerix.android.icoyote.services.forecast;

import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;

public interface HereNavForecastInteractionController extends NavForecastInteractionController {
    void attachMapView(CoyoteHereMapView coyoteHereMapView);
}
