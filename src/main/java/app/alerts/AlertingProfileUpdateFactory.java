/*
 * Creates an AlertingProfileUpdateController each time the task runs, wiring it to the profile
 * provider and the document provider setup looked up from the global Koin container.
 */
package app.alerts;

import com.fenlerix.android.controllers.alerting.AlertingProfileUpdateController;
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider;
import com.fenlerix.android.service.remoteDb.DocumentProviderSetup;
import asset.copy.ActionTask;
import org.koin.java.KoinJavaComponent;

public final class AlertingProfileUpdateFactory implements ActionTask {
   /**
    * Only instance, since the constructor is private; it carries no fields, so every call to
    * execute behaves the same.
    */
   public static final AlertingProfileUpdateFactory INSTANCE = new AlertingProfileUpdateFactory();

   @Override
   public final Object execute() {
      AlertingProfileProvider alertingProfileProvider = KoinJavaComponent.get(AlertingProfileProvider.class);
      DocumentProviderSetup documentProviderSetup = KoinJavaComponent.get(DocumentProviderSetup.class);
      return new AlertingProfileUpdateController(alertingProfileProvider, documentProviderSetup);
   }

   private AlertingProfileUpdateFactory() {
   }
}
