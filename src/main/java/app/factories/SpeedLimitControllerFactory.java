/*
 * Two shared task instances selected by kind. SIMPLE (0) returns a new WidgetUpdater. GEO_CONTENT
 * (1), like any non-zero kind, returns a GeoContentSpeedLimitController built from the speed-limit
 * provider, cell content source and tracking service, each looked up in Koin.
 */
package app.factories;

import com.fenlerix.android.geocontent.services.CellContentSource;
import com.fenlerix.android.speedlimit.controllers.GeoContentSpeedLimitController;
import com.fenlerix.android.speedlimit.services.SpeedLimitProvider;

import tracking.TrackingService;
import app.widget.WidgetUpdater;
import asset.copy.ActionTask;

import org.koin.java.KoinJavaComponent;

public final class SpeedLimitControllerFactory implements ActionTask {
    public static final SpeedLimitControllerFactory GEO_CONTENT = new SpeedLimitControllerFactory(1);
    public static final SpeedLimitControllerFactory SIMPLE = new SpeedLimitControllerFactory(0);
    public final int kind;

    /**
     * The constructor is public, so other kinds can be created, but only 0 selects WidgetUpdater.
     */
    public SpeedLimitControllerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                return new WidgetUpdater();
            default:
                return new GeoContentSpeedLimitController(KoinJavaComponent.get(SpeedLimitProvider.class), KoinJavaComponent.get(CellContentSource.class), KoinJavaComponent.get(TrackingService.class));
        }
    }
}
