/*
 * Builds one of three objects by kind: 0 gives a ForecastDisplayModeController, 1 an AlertTracker,
 * and any other value a UiThreadActivityListener. The expected type of the argument changes with
 * kind, so the caller must pair kind and argument correctly.
 */
package app.alerts;

import sensor.SensorConfig;
import app.factories.JumpModule;
import app.factories.UiThreadActivityListener;
import app.activity.ActivityHost;
import app.forecast.ForecastSource;
import app.forecast.display.ForecastDisplayModeController;
import app.forecast.road.ForecastRoadSource;
import asset.copy.ActionTask;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import display.DisplayModeSource;
import tracking.TrackingService;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class DrasaTroFactory implements ActionTask {
    // selects which object execute() builds
    public final int kind;
    public final Object argument;

    public DrasaTroFactory(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // asset.copy.ActionTask
    public final Object execute() {
        int i = this.kind;
        if (i == 0) {
            // The module only guards against null; the controller's three sources come from Koin.
            Objects.requireNonNull((AppModule) this.argument);
            return new ForecastDisplayModeController((DisplayModeSource) KoinJavaComponent.get(DisplayModeSource.class), (ForecastRoadSource) KoinJavaComponent.get(ForecastRoadSource.class), (ForecastSource) KoinJavaComponent.get(ForecastSource.class));
        }
        if (i == 1) {
            // Kind 1 expects a JumpModule, and any other argument type fails this cast with
            // ClassCastException.
            Objects.requireNonNull((JumpModule) this.argument);
            return new AlertTracker((DrasaTroService) KoinJavaComponent.get(DrasaTroService.class), (SensorConfig) KoinJavaComponent.get(SensorConfig.class), (TrackingService) KoinJavaComponent.get(TrackingService.class));
        }
        // Here the argument itself is handed over as the ActivityHost, with no null check.
        return new UiThreadActivityListener((ActivityHost) this.argument);
    }
}
