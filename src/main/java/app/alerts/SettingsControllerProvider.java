/*
 * Produces one of two country settings controllers, picked by the kind given at construction. Both
 * branches fetch the country server update service and the alert settings repository from Koin and
 * differ only in the controller they return. Each execute call returns a new instance.
 */
package app.alerts;

import asset.copy.ActionTask;
import com.fenlerix.android.controllers.settings.CountryVoiceAlertController;
import com.fenlerix.android.controllers.settings.CountryVolumeSettingsController;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import org.koin.java.KoinJavaComponent;

import java.util.Objects;

public final class SettingsControllerProvider implements ActionTask {
   public final int kind;
   public final AppModule module;

   @Override
   public final Object execute() {
      // Kind 0 gives the voice alert controller; every other value, negative ones included, falls
      // to the volume settings controller.
      switch(this.kind) {
      case 0: {
         // Throws NullPointerException when the provider was built with a null module, before any
         // lookup runs.
         Objects.requireNonNull(this.module);
         CountryServerUpdateService countryServerUpdateService = KoinJavaComponent.get(CountryServerUpdateService.class);
         AlertSettingsRepository alertSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getAlertSettingsRepository();
         return new CountryVoiceAlertController(countryServerUpdateService, alertSettingsRepository);
      }
      default: {
         Objects.requireNonNull(this.module);
         CountryServerUpdateService countryServerUpdateService = KoinJavaComponent.get(CountryServerUpdateService.class);
         AlertSettingsRepository alertSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getAlertSettingsRepository();
         return new CountryVolumeSettingsController(countryServerUpdateService, alertSettingsRepository);
      }
      }
   }

   /**
    * Arguments arrive as module then kind; only kind steers which controller execute builds.
    */
   public SettingsControllerProvider(AppModule module, int kind) {
      this.kind = kind;
      this.module = module;
   }
}
