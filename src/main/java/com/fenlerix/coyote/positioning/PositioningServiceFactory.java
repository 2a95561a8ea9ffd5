package com.fenlerix.coyote.positioning;

import android.content.Context;

import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import com.fenlerix.coyote.positioning.locationProvider.LocationProvider;
import com.fenlerix.coyote.positioning.locationProvider.LocationSourceFactory;
import com.fenlerix.coyote.positioning.locationProvider.MixedLocationProvider;
import com.fenlerix.coyote.positioning.locationProvider.trajBin.TrajBinLocationProvider;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import com.fenlerix.utils.FileUtilsKt;
import com.fenlerix.utils.Func;

import java.io.File;

/**
 * Each execute call builds a new service with its own provider and processor; nothing is cached.
 */
public class PositioningServiceFactory implements Func<PositioningService> {

    private final Context context;
    private final LocationSourceFactory locationSourceFactory;
    private final AdvancedSettingsRepository settingsRepository;
    private final TimeService timeService;
    private final File dataFile;
    private final ServerTimeService serverTimeService;

    /**
     * Only stores references; no file or location access happens until execute.
     */
    public PositioningServiceFactory(Context context,
                                     LocationSourceFactory locationSourceFactory,
                                     AdvancedSettingsRepository settingsRepository,
                                     TimeService timeService,
                                     File dataFile,
                                     ServerTimeService serverTimeService
    ) {
        this.context = context;
        this.locationSourceFactory = locationSourceFactory;
        this.settingsRepository = settingsRepository;
        this.timeService = timeService;
        this.dataFile = dataFile;
        this.serverTimeService = serverTimeService;
    }

    @Override
    public PositioningService execute() {
        LocationProvider locationProvider;

        if (FileUtilsKt.deleteDirectory(dataFile)) {
            locationProvider = new TrajBinLocationProvider(dataFile.getPath(), timeService);
        } else {
            // Device-backed provider, used whenever deleteDirectory returns false.
            locationProvider = new MixedLocationProvider(context, locationSourceFactory, settingsRepository);
        }

        // A fresh DefaultPositionProcessor per service, so processors are never shared between
        // services.
        return new DefaultPositioningService(
                locationProvider,
                new DefaultPositionProcessor(),
                serverTimeService);
    }
}
