/*
 * Yields either a session time tracker or the vigilance overlay controller, chosen by the kind set
 * at construction. Kind 0 wires the tracker to the user settings repository, a boolean source,
 * sensor configuration and the task scheduler. Any other kind wires the overlay to the vigilance
 * monitor, dialog provider, alert profile repository and image loader. Every dependency is
 * resolved from the global Koin container when execute runs.
 */
package app.alerts;

import alertmodel.VigilanceMonitor;
import app.alerts.profile.AlertProfileRepository;
import app.concurrent.scheduling.TaskScheduler;
import app.factories.JumpModule;
import app.observable.BooleanSource;
import app.overlay.vigilance.VigilanceOverlayController;
import sensor.SensorConfig;
import asset.copy.ActionTask;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.android.tracking.SessionTimeTracker;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService;
import dialog.DialogProvider;
import org.koin.java.KoinJavaComponent;

import java.util.Objects;

public final class TrackingProvider implements ActionTask {
   public final int kind;
   public final AppModule module;

   @Override
   public final Object execute() {
      switch(this.kind) {
      case 0:
         Objects.requireNonNull(this.module);
         UserSettingsRepository sessionTimeRepository = KoinJavaComponent.get(SettingsRepositories.class).getUserSettingsRepository();
         BooleanSource inDemoMode = KoinJavaComponent.get(BooleanSource.class);
         SensorConfig sensorConfig = KoinJavaComponent.get(SensorConfig.class);
         TaskScheduler taskScheduler = KoinJavaComponent.get(TaskScheduler.class);
         return new SessionTimeTracker(sessionTimeRepository, inDemoMode, sensorConfig, taskScheduler);
      default:
         // The cast throws ClassCastException unless the module is a JumpModule, and a null module
         // passes the cast and then ends in NullPointerException.
         Objects.requireNonNull((JumpModule)this.module);
         VigilanceMonitor vigilanceMonitor = KoinJavaComponent.get(VigilanceMonitor.class);
         AlertProfileRepository alertProfileRepository = KoinJavaComponent.get(AlertProfileRepository.class);
         // The object registered under ImageLoaderService is cast to ImageLoader, so a
         // registration of another type fails here with ClassCastException.
         ImageLoader imageLoader = (ImageLoader)KoinJavaComponent.get(ImageLoaderService.class);
         DialogProvider dialogProvider = KoinJavaComponent.get(DialogProvider.class);
         return new VigilanceOverlayController(vigilanceMonitor, dialogProvider, alertProfileRepository, imageLoader);
      }
   }

   public TrackingProvider(AppModule module, int kind) {
      this.kind = kind;
      this.module = module;
   }
}
