/*
 * Builds one of three controllers on demand, picked by kind, taking dependencies from Koin. Kinds
 * 0 and 1 require the target to be a non-null JumpModule and use it for nothing else. Any other
 * kind needs the application as target, whose getValriLin result goes to the unlock-purchase
 * tracker along with the GalreRioAccountSource.
 */
package app.factories;

import app.audio2.Startable;
import app.audio2.VolumeServiceStarter;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.controllers.tracking.UnlockPurchaseTrackerController;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioAccountSource;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.navigation.models.tracking.ItineraryOptionsTrackingController;
import tracking.TrackingService;
import org.koin.java.KoinJavaComponent;

import asset.copy.ActionTask;

import java.util.Objects;

public final class ServiceFactory implements ActionTask {
    /**
     * Each call to execute builds a new instance; nothing is cached.
     */
    public ServiceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                // A null target throws NullPointerException and a target of another type throws
                // ClassCastException, before anything is built.
                Objects.requireNonNull((JumpModule) target);
                Startable startable = KoinJavaComponent.get(Startable.class);
                return new VolumeServiceStarter(startable);
            case 1:
                Objects.requireNonNull((JumpModule) target);
                TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
                SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
                return new ItineraryOptionsTrackingController(settingsRepositories, trackingService);
            default:
                CoyoteApplication application = (CoyoteApplication) target;
                return new UnlockPurchaseTrackerController(application.getValriLin(),
                        KoinJavaComponent.get(GalreRioAccountSource.class));
        }
    }
}
