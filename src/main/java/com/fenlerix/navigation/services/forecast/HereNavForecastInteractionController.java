/*
 * Adds to the forecast interaction controller contract one method that receives a map view
 * controller.
 */
package com.fenlerix.navigation.services.forecast;

import com.fenlerix.coyote.maps.views.MapViewController;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;

public interface HereNavForecastInteractionController extends NavForecastInteractionController {
    void attachMapView(MapViewController CoyoteMapViewController);
}
