/*
 * Builds the position service on demand as an action task: it picks a position provider, then
 * wraps it in a PositionManager with a DefaultLocationSource and the alerting configuration. When
 * the replay file exists, positions come from that file through FileLocationSource with the sensor
 * config; otherwise the Android provider is built from the context, the provider factory and the
 * advanced settings.
 */
package app.position.speed;

import android.content.Context;

import app.positioning.provider.AndroidLocationProvider;
import app.positioning.provider.LocationProvider;
import app.positioning.provider.ProviderFactory;

import asset.copy.ActionTask;

import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;

import alerting.AlertingDataSource;
import sensor.SensorConfig;

import filelocation.FileLocationSource;

import files.FileUtils2;

import java.io.File;

public final class PositionManagerFactory implements ActionTask<PositionService> {

    private final Context context;
    private final ProviderFactory providerFactory;
    private final AdvancedSettingsRepository settingsRepository;
    private final SensorConfig sensorConfig;
    private final File replayFile;
    private final AlertingDataSource positionConfig;

    public PositionManagerFactory(
            Context context,
            ProviderFactory providerFactory,
            AdvancedSettingsRepository settingsRepository,
            SensorConfig sensorConfig,
            File replayFile,
            AlertingDataSource positionConfig
    ) {
        this.context = context;
        this.providerFactory = providerFactory;
        this.settingsRepository = settingsRepository;
        this.sensorConfig = sensorConfig;
        this.replayFile = replayFile;
        this.positionConfig = positionConfig;
    }

    @Override
    public PositionService execute() {
        LocationProvider provider;
        // Checked on every execute call, so creating or deleting the replay file changes which
        // provider the next service gets.
        if (FileUtils2.exists(replayFile)) {
            // Un fichier de simulation remplace le fournisseur de position
            provider = new FileLocationSource(replayFile.getPath(), sensorConfig);
        } else {
            provider = new AndroidLocationProvider(context, providerFactory, settingsRepository);
        }

        // The manager's constructor registers its listeners on the provider and the location
        // source, so the returned service is already wired.
        return new PositionManager(provider, new DefaultLocationSource(), positionConfig);
    }
}
