/*
 * Builds one of three tracking or speed limit objects by kind. It treats the argument as a
 * CoyoteApplication for 0, an AppModule for 1 and a JumpModule for every other value.
 */
package app.alerts;

import app.factories.JumpModule;
import asset.copy.ActionTask;
import callbacks.Translator;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.controllers.alerting.AlertEventSpeedLimitController;
import com.fenlerix.android.speedlimit.controllers.SpeedLimitInjectorController;
import com.fenlerix.android.tracking.ActivityLifecycleLogger;
import alertmodel.VigilanceAreaCatalog;
import repository.GeoContentRepository;
import com.fenlerix.coyote.services.alertSpeedLimit.AlertSpeedLimitProfileRepository;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class TrackingAndSpeedLimitFactory implements ActionTask {
    // selects which object execute() builds
    public final int kind;
    public final Object argument;

    public TrackingAndSpeedLimitFactory(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // asset.copy.ActionTask
    public final Object execute() {
        int i = this.kind;
        if (i == 0) {
            CoyoteApplication coyoteApplication = (CoyoteApplication) this.argument;
            // The logger receives the application directly, so no Koin lookup is needed for kind
            // 0.
            return new ActivityLifecycleLogger(coyoteApplication);
        }
        if (i == 1) {
            // The module is only null-checked; the controller's catalog, ValriLin and profile
            // repository come from Koin.
            Objects.requireNonNull((AppModule) this.argument);
            return new AlertEventSpeedLimitController(KoinJavaComponent.get(VigilanceAreaCatalog.class), KoinJavaComponent.get(ValriLin.class), KoinJavaComponent.get(AlertSpeedLimitProfileRepository.class));
        }
        // Any kind other than 0 and 1 reaches this point, so an unexpected kind with a
        // non-JumpModule argument fails the cast.
        Objects.requireNonNull((JumpModule) this.argument);
        Translator translator = KoinJavaComponent.get(Translator.class);
        GeoContentRepository geoContentRepository = KoinJavaComponent.get(GeoContentRepository.class);
        return new SpeedLimitInjectorController(geoContentRepository, translator);
    }
}
