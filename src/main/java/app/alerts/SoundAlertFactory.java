/*
 * Builds sound and forecast alerting objects by kind: 0 gives a SoundAlertController, 1 the jump
 * listener from JumpModule.createJumpListener, and any other value a
 * ForecastAlertingProfileController. The untyped argument field holds whatever the chosen
 * constructor stored, and execute() casts it by kind, so constructor and kind must agree.
 * Dependencies are resolved from Koin when execute() runs. The forecast controller is registered
 * with the application as a service binding listener before it is returned.
 */
package app.alerts;

import app.alert.beep.BeepProfileRepository;
import app.alerts.profile.AlertProfileRepository;
import app.audio2.BeepPlayer;
import app.audio2.PriorityPlayer;
import app.factories.JumpModule;
import app.map.icon.SquareBitmapSizeProvider;
import forecastprofile.ForecastProfileProvider;
import app.position.speed.PositionService;
import app.settings.group.SettingsGroupProvider;
import app.util2.ActivityLifecycleDispatcher;
import asset.copy.ActionTask;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.AlertBeepTracker;
import com.fenlerix.android.service.forecast.ForecastAlertingProfileController;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource;
import com.fenlerix.audio.app.SoundPriorityPolicy;
import com.fenlerix.sound.SoundAlertController;
import alertmodel.VigilanceAreaSource;
import alertmodel.VigilanceVisibilityController;
import speech.AlertTextBuilder;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class SoundAlertFactory implements ActionTask {
    // selects which object execute() builds
    public final int kind;
    public final Object argument;
    public final CoyoteApplication application;

    /**
     * Stores the module as the argument, either for kind 0 or for any kind other than 0 and 1; in
     * the latter case execute() needs it to be a JumpModule.
     */
    public SoundAlertFactory(AppModule appModule, CoyoteApplication coyoteApplication, int i) {
        this.kind = i;
        this.argument = appModule;
        this.application = coyoteApplication;
    }

    /**
     * Fixes kind at 1, so the stored dispatcher is what the kind 1 branch casts and passes on.
     */
    public SoundAlertFactory(CoyoteApplication coyoteApplication, ActivityLifecycleDispatcher activityLifecycleDispatcher) {
        this.kind = 1;
        this.application = coyoteApplication;
        this.argument = activityLifecycleDispatcher;
    }

    @Override // asset.copy.ActionTask
    public final Object execute() {
        int i = this.kind;
        if (i == 0) {
            AppModule appModule = (AppModule) this.argument;
            CoyoteApplication coyoteApplication = this.application;
            // The module is only null-checked.
            Objects.requireNonNull(appModule);
            PositionService positionService = KoinJavaComponent.get(PositionService.class);
            GpsStateService gpsStateService = KoinJavaComponent.get(GpsStateService.class);
            VigilanceAreaSource vigilanceAreaSource = KoinJavaComponent.get(VigilanceAreaSource.class);
            BeepProfileRepository beepProfileRepository = KoinJavaComponent.get(BeepProfileRepository.class);
            SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
            AlertGroupSettings alertGroupSettings = KoinJavaComponent.get(AlertGroupSettings.class);
            SettingsGroupProvider settingsGroupProvider = KoinJavaComponent.get(SettingsGroupProvider.class);
            AlertProfileRepository alertProfileRepository = KoinJavaComponent.get(AlertProfileRepository.class);
            // Alert and general settings are both taken from the one SettingsRepositories instance
            // resolved above.
            AlertSettingsRepository alertSettingsRepository = settingsRepositories.getAlertSettingsRepository();
            GeneralSettingsRepository generalSettingsRepository = settingsRepositories.getGeneralSettingsRepository();
            // A new AlertBeepTracker wraps the same beep profile repository that is also passed to
            // the controller directly.
            AlertBeepTracker alertBeepTracker = new AlertBeepTracker(beepProfileRepository);
            BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
            PriorityPlayer priorityPlayer = KoinJavaComponent.get(PriorityPlayer.class);
            SoundPriorityPolicy soundPriorityPolicy = KoinJavaComponent.get(SoundPriorityPolicy.class);
            VigilanceVisibilityController vigilanceVisibilityController = KoinJavaComponent.get(VigilanceVisibilityController.class);
            SpeedLimitService speedLimitService = KoinJavaComponent.get(SpeedLimitService.class);
            // AlertTextBuilder is created new on each call, like the beep tracker; all other
            // arguments come from Koin or are the application itself.
            return new SoundAlertController(coyoteApplication, vigilanceAreaSource, alertBeepTracker, beepProfileRepository, settingsGroupProvider, alertProfileRepository, alertSettingsRepository, beepPlayer, priorityPlayer, gpsStateService, positionService, soundPriorityPolicy, vigilanceVisibilityController, speedLimitService, generalSettingsRepository, alertGroupSettings, new AlertTextBuilder());
        }
        if (i == 1) {
            // The application and dispatcher go straight to the static JumpModule factory, and
            // nothing is resolved from Koin here.
            return JumpModule.createJumpListener(this.application, (ActivityLifecycleDispatcher) this.argument);
        }
        JumpModule jumpModule = (JumpModule) this.argument;
        CoyoteApplication coyoteApplication2 = this.application;
        // A null or non-JumpModule argument makes this branch fail before anything is built.
        Objects.requireNonNull(jumpModule);
        ForecastAlertingProfileController forecastAlertingProfileController = new ForecastAlertingProfileController(KoinJavaComponent.get(ForecastProfileProvider.class), KoinJavaComponent.get(BitmapSource.class), new SquareBitmapSizeProvider());
        // Because it subscribes before returning, each execute() registers a new controller
        // instance with the application.
        coyoteApplication2.addServiceBindingListener(forecastAlertingProfileController);
        return forecastAlertingProfileController;
    }
}
