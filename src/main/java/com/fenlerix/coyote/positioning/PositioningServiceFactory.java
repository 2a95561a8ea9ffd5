/*
 * Builds a PositioningService through execute, picking its location provider at call time. If
 * dataFile exists, positions come from a FileLocationSource reading that path with the
 * SensorConfig; otherwise an AndroidLocationProvider is built from the context, provider factory
 * and advanced settings. The chosen provider is wrapped in a DefaultPositioningService together
 * with a NoProcessPositionProcessor and the server time service.
 */
package com.fenlerix.coyote.positioning;

import android.content.Context;

import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import app.positioning.provider.AndroidLocationProvider;
import app.positioning.provider.ProviderFactory;
import filelocation.FileLocationSource;
import sensor.SensorConfig;

import com.fenlerix.coyote.positioning.locationProvider.LocationProvider;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;
import com.fenlerix.utils.FileUtilsKt;
import com.fenlerix.utils.Func;

import java.io.File;

public class PositioningServiceFactory implements Func<PositioningService> {

    private final Context context;
    private final ProviderFactory locationSourceFactory;
    private final AdvancedSettingsRepository settingsRepository;
    /**
     * Despite its name this holds a SensorConfig, used only when the file-based source is chosen.
     */
    private final SensorConfig timeService;
    private final File dataFile;
    private final ServerTimeService serverTimeService;

    public PositioningServiceFactory(Context context,
                                     ProviderFactory locationSourceFactory,
                                     AdvancedSettingsRepository settingsRepository,
                                     SensorConfig timeService,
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

        // The existence check runs on every call, so creating or deleting the file between calls
        // switches the source the next service uses.
        if (FileUtilsKt.fileExists(dataFile)) {
            locationProvider = new FileLocationSource(dataFile.getPath(), timeService);
        } else {
            // Device-backed provider, used whenever fileExists returns false.
            locationProvider = new AndroidLocationProvider(context, locationSourceFactory, settingsRepository);
        }

        // A fresh NoProcessPositionProcessor per service, so processors are never shared between
        // services.
        return new DefaultPositioningService(
                locationProvider,
                new NoProcessPositionProcessor(),
                serverTimeService);
    }
}
