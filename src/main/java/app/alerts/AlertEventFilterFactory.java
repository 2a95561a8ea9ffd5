/*
 * Builds an AlertEventFilterController for whoever runs this task. Each execute call pulls the
 * alerting API, profile repository, settings group provider and group settings from the global
 * Koin container and passes them in.
 */
package app.alerts;

import app.core.AlertingApi;
import app.alerts.profile.AlertProfileRepository;
import app.settings.group.SettingsGroupProvider;
import asset.copy.ActionTask;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.controllers.alerting.AlertEventFilterController;
import org.koin.java.KoinJavaComponent;

public final class AlertEventFilterFactory implements ActionTask {
   public static final AlertEventFilterFactory INSTANCE = new AlertEventFilterFactory();

   @Override
   public final Object execute() {
      AlertingApi alertingApi = KoinJavaComponent.get(AlertingApi.class);
      AlertProfileRepository alertProfileRepository = KoinJavaComponent.get(AlertProfileRepository.class);
      SettingsGroupProvider settingsGroupProvider = KoinJavaComponent.get(SettingsGroupProvider.class);
      AlertGroupSettings alertGroupSettings = KoinJavaComponent.get(AlertGroupSettings.class);
      // Group settings go second in the constructor, ahead of the profile repository, which is not
      // the order of the lookups above.
      return new AlertEventFilterController(alertingApi, alertGroupSettings, alertProfileRepository, settingsGroupProvider);
   }

   private AlertEventFilterFactory() {
   }
}
