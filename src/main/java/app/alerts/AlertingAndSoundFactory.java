/*
 * Builds either the alerting API bridge (kind 0) or the over-speed controller (any other kind)
 * when execute() runs. Most collaborators are pulled from the global Koin container at that
 * moment, and only a few small helpers are created here with new. The bridge is registered with
 * the application as a service binding listener before it is returned, so one execute() call both
 * creates and subscribes it. The speed controller is returned without registration.
 */
package app.alerts;

import alerting.AlertingDataSource;
import alerting.confirmation.AlertConfirmationHandler;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceVisibilityController;
import app.alert.beep.BeepProfileRepository;
import app.audio2.BeepPlayer;
import app.position.speed.PositionService;
import app.settings.group.SettingsGroupProvider;
import asset.copy.ActionTask;
import callbacks.Matcher2;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.alerting.AlertEventMapper;
import com.fenlerix.android.app.alerting.AlertEventTypeResolver;
import com.fenlerix.android.app.alerting.AlertingApiBridge;
import com.fenlerix.android.app.confirmation.ConfirmationMapper;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.service.alerting.AlertingService;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.settings.repository.SpeedLimitSettingsRepository;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.libraries.alerting.ApiCompatibility;
import com.fenlerix.sound.OverSpeedController;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class AlertingAndSoundFactory implements ActionTask {
    // selects which object execute() builds
    public final int kind;
    public final AppModule module;
    public final CoyoteApplication application;

    public AlertingAndSoundFactory(AppModule appModule, CoyoteApplication coyoteApplication, int i) {
        this.kind = i;
        this.module = appModule;
        this.application = coyoteApplication;
    }

    @Override // asset.copy.ActionTask
    public final Object execute() {
        int i = this.kind;
        // Only kind 0 takes this branch. Every other value, including negatives, falls through to
        // the speed controller below.
        if (i == 0) {
            AppModule appModule = this.module;
            CoyoteApplication coyoteApplication = this.application;
            // Only null-checked; the module adds nothing else to the built object.
            Objects.requireNonNull(appModule);
            AlertingService alertingService = KoinJavaComponent.get(AlertingService.class);
            AlertConfirmationHandler alertConfirmationHandler = KoinJavaComponent.get(AlertConfirmationHandler.class);
            ConfirmationMapper confirmationMapper = KoinJavaComponent.get(ConfirmationMapper.class);
            AlertingDataSource alertingDataSource = KoinJavaComponent.get(AlertingDataSource.class);
            Matcher2 matcher2 = KoinJavaComponent.get(Matcher2.class);
            // The event mapper is built here from the Koin data source plus a new
            // AlertEventTypeResolver, and a new ApiCompatibility is created on each call. Each
            // execute() therefore yields a separate bridge with its own helpers.
            AlertingApiBridge alertingApiBridge = new AlertingApiBridge(new ApiCompatibility(), alertingService, new AlertEventMapper(alertingDataSource, new AlertEventTypeResolver()), confirmationMapper, alertConfirmationHandler, matcher2);
            // Registration happens before return, so calling execute() twice registers two
            // distinct bridges with the application.
            coyoteApplication.addServiceBindingListener(alertingApiBridge);
            return alertingApiBridge;
        }
        AppModule appModule2 = this.module;
        CoyoteApplication coyoteApplication2 = this.application;
        // As in the first branch, the module is only checked for null.
        Objects.requireNonNull(appModule2);
        ProfileConfigManager profileConfigManager = KoinJavaComponent.get(ProfileConfigManager.class);
        ThreadDispatcherService threadDispatcherService = KoinJavaComponent.get(ThreadDispatcherService.class);
        PositionService positionService = KoinJavaComponent.get(PositionService.class);
        GpsStateService gpsStateService = KoinJavaComponent.get(GpsStateService.class);
        VigilanceAreaCatalog vigilanceAreaCatalog = KoinJavaComponent.get(VigilanceAreaCatalog.class);
        BeepProfileRepository beepProfileRepository = KoinJavaComponent.get(BeepProfileRepository.class);
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        AlertGroupSettings alertGroupSettings = KoinJavaComponent.get(AlertGroupSettings.class);
        // The speed limit settings are taken from the shared SettingsRepositories rather than
        // resolved as their own Koin type.
        SpeedLimitSettingsRepository speedLimitSettingsRepository = settingsRepositories.getSpeedLimitSettingsRepository();
        SettingsGroupProvider settingsGroupProvider = KoinJavaComponent.get(SettingsGroupProvider.class);
        BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
        VigilanceVisibilityController vigilanceVisibilityController = KoinJavaComponent.get(VigilanceVisibilityController.class);
        SpeedLimitService speedLimitService = KoinJavaComponent.get(SpeedLimitService.class);
        // The broadcast manager comes from its static getInstance() and the configuration from the
        // application itself; every other argument was resolved from Koin above. Unlike the
        // bridge, this controller is not registered as a service binding listener here.
        return new OverSpeedController(profileConfigManager, CustomLocalBroadcastManager.getInstance(), threadDispatcherService, vigilanceAreaCatalog, speedLimitService, coyoteApplication2.getApplicationConfiguration(), gpsStateService, positionService, beepPlayer, alertGroupSettings, settingsGroupProvider, vigilanceVisibilityController, beepProfileRepository, speedLimitSettingsRepository);
    }
}
