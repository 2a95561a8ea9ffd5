/*
 * Supplies one of two alerting components, chosen by the kind passed to the constructor. Kind 0
 * builds the speed limit change announcer from eleven container lookups plus a new text builder;
 * any other kind builds the FCD controller from five lookups. All dependencies come from the
 * global Koin container at execute time, so each call returns a new object wired to whatever the
 * container holds then.
 */
package app.alerts;

import app.alerts.profile.AlertProfileRepository;
import app.alert.beep.BeepProfileRepository;
import app.audio2.BeepPlayer;
import app.audio2.PriorityPlayer;
import app.core.AlertingApi;
import speech.AlertTextBuilder;
import app.position.speed.PositionService;
import app.settings.group.SettingsGroupProvider;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import alerting.FcdProvider;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceAreaSource;
import alertmodel.VigilanceVisibilityController;
import asset.copy.ActionTask;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.data.fcd.FCDController;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.sound.SpeedLimitChangeAnnounceController;
import configuration.ConfigurationProvider;
import org.koin.java.KoinJavaComponent;

import java.util.Objects;

public final class SpeedLimitProvider implements ActionTask {
   public final int kind;
   public final AppModule module;

   @Override
   public final Object execute() {
      // Only 0 selects the announcer; any other value, including negatives, gets the FCD
      // controller.
      switch(this.kind) {
      case 0: {
         // Fails with NullPointerException on a null module before anything is resolved.
         Objects.requireNonNull(this.module);
         PositionService positionService = KoinJavaComponent.get(PositionService.class);
         GpsStateService gpsService = KoinJavaComponent.get(GpsStateService.class);
         BeepProfileRepository beepProfileRepository = KoinJavaComponent.get(BeepProfileRepository.class);
         AlertGroupSettings alertGroupDisplaySettings = KoinJavaComponent.get(AlertGroupSettings.class);
         AlertProfileRepository alertProfileRepository = KoinJavaComponent.get(AlertProfileRepository.class);
         SettingsGroupProvider settingsGroupProvider = KoinJavaComponent.get(SettingsGroupProvider.class);
         BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
         PriorityPlayer priorityPlayer = KoinJavaComponent.get(PriorityPlayer.class);
         VigilanceVisibilityController vigilanceVisibilityController = KoinJavaComponent.get(VigilanceVisibilityController.class);
         SpeedLimitService speedLimitService = KoinJavaComponent.get(SpeedLimitService.class);
         VigilanceAreaCatalog vigilanceAreaCatalog = KoinJavaComponent.get(VigilanceAreaCatalog.class);
         // A new text builder is made on each call rather than looked up.
         AlertTextBuilder textBuilder = new AlertTextBuilder();
         // Constructor order differs from lookup order: beep repository, settings group provider
         // and both players come before GPS and position, and the text builder is last.
         return new SpeedLimitChangeAnnounceController(beepProfileRepository, settingsGroupProvider, beepPlayer, priorityPlayer, gpsService, positionService, vigilanceVisibilityController, alertProfileRepository, speedLimitService, alertGroupDisplaySettings, vigilanceAreaCatalog, textBuilder);
      }
      default: {
         Objects.requireNonNull(this.module);
         AlertingApi alertingApi = KoinJavaComponent.get(AlertingApi.class);
         PositionService positionService = KoinJavaComponent.get(PositionService.class);
         ConfigurationProvider configurationProvider = KoinJavaComponent.get(ConfigurationProvider.class);
         FcdProvider fcdProvider = KoinJavaComponent.get(FcdProvider.class);
         VigilanceAreaSource vigilanceAreaContainer = KoinJavaComponent.get(VigilanceAreaSource.class);
         // Position comes first here although the alerting API was resolved first; argument order
         // must follow the constructor, not the lookups.
         return new FCDController(positionService, vigilanceAreaContainer, alertingApi, configurationProvider, fcdProvider);
      }
      }
   }

   /**
    * Stores kind before module; neither is checked until execute runs.
    */
   public SpeedLimitProvider(AppModule module, int kind) {
      this.kind = kind;
      this.module = module;
   }
}
