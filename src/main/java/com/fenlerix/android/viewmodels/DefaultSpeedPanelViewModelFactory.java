/*
 * Builds a SpeedPanelViewModel by taking its five service dependencies from the application's
 * service repository and passing them to the constructor.
 */
package com.fenlerix.android.viewmodels;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.coyote.positioning.RoadElementService;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.overspeed.OverspeedService;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class DefaultSpeedPanelViewModelFactory implements SpeedPanelViewModelFactory {

    @Override
    public SpeedPanelViewModel create(CoyoteApplication coyoteApplication) {
        // The cast expects the repository to be a MutableServiceRepository; any other
        // implementation throws ClassCastException here.
        MutableServiceRepository serviceRepository = (MutableServiceRepository) coyoteApplication.getServiceRepository();
        LocationService locationService = serviceRepository.get(LocationService.class);
        RoadElementService roadElementService = serviceRepository.get(RoadElementService.class);
        OverspeedService overspeedService = serviceRepository.get(OverspeedService.class);
        SpeedLimitService speedLimitService = serviceRepository.get(SpeedLimitService.class);
        TrackingService trackingService = serviceRepository.get(TrackingService.class);

        // Arguments follow the constructor's order: location, road element, overspeed, speed
        // limit, tracking. Each call returns a new view model.
        return new SpeedPanelViewModel(locationService, roadElementService, overspeedService, speedLimitService, trackingService);
    }
}
