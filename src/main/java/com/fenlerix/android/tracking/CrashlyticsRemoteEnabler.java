/*
 * Keeps a stored crashlytics_enabled flag in line with the remote app config. The constructor
 * loads the stored value, defaulting to true. After registerServiceListener, an ANDROID service
 * start posts work to the TRACKER_CONTROLLER handler. That work stops listening for service
 * events, subscribes to AppConfig profile updates and syncs the flag once, and later profile
 * updates resync it through onProfilesUpdated. The settings store is written only when the value
 * actually changes.
 */
package com.fenlerix.android.tracking;

import android.os.Handler;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.service.services.ServiceLifecycleService;
import com.fenlerix.android.service.services.ServiceLifecycleService$ServiceLifecycleServiceListener;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.android.service.thread.ThreadDispatcherService;
import com.fenlerix.coyote.services.SettingsService;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

public class CrashlyticsRemoteEnabler implements
      ServiceLifecycleService$ServiceLifecycleServiceListener,
      UpdateProfileConfigListener {
   private final CoyoteApplication application;
   private final SettingsService settingsService;
   private boolean crashlyticsEnabled;

   public CrashlyticsRemoteEnabler(CoyoteApplication application, SettingsService settingsService) {
      this.application = application;
      this.settingsService = settingsService;
      // Lets isCrashlyticsEnabled2 answer before any service has started or any profile has been
      // read.
      crashlyticsEnabled = settingsService.getBoolean("crashlytics_enabled", true);
   }

   public final void registerServiceListener() {
      application.getServiceRepository().getService(ServiceLifecycleService.class).addListener(this);
   }

   public final boolean isCrashlyticsEnabled2() {
      return crashlyticsEnabled;
   }

   @Override
   public void onProfilesUpdated(String jsonProfiles) {
      // Reads the flag from the profile manager's parsed app config.
      boolean newCrashlyticsEnab = application.getProfileManager().getAppConfig().isCrashlyticsEnabled();
      if (newCrashlyticsEnab != crashlyticsEnabled) {
         crashlyticsEnabled = newCrashlyticsEnab;
         settingsService.putBoolean("crashlytics_enabled", newCrashlyticsEnab);
      }
   }

   @Override
   public final void onServiceStarted(ServiceType serviceType) {
      if (serviceType == ServiceType.ANDROID) {
         // Despite the variable name, this is the handler for TRACKER_CONTROLLER, not for
         // MAIN_THREAD.
         Handler mainThreadHandler = application.getServiceRepository()
            .getService(ThreadDispatcherService.class)
            .getHandler(ThreadDispatcherService.ThreadCallback.TRACKER_CONTROLLER);

         // With no handler for that callback, nothing is posted and the listener stays registered,
         // so a later ANDROID start can try again.
         if (mainThreadHandler != null) {
            mainThreadHandler.post(
               () -> {
                  // Removing itself makes the subscription below happen once. The exception is
                  // when several ANDROID starts were posted before the first task ran.
                  application.getServiceRepository().getService(ServiceLifecycleService.class).removeListener(this);

                  application.getConfigurationService().addProfileConfigListener("AppConfig", this);

                  final boolean isEnabled = application.getProfileManager().getAppConfig().isCrashlyticsEnabled();
                  // Uses the same write-only-on-change rule as onProfilesUpdated.
                  if (isEnabled != crashlyticsEnabled) {
                     crashlyticsEnabled = isEnabled;
                     settingsService.putBoolean("crashlytics_enabled", crashlyticsEnabled);
                  }
               }
            );
         }
      }
   }

   @Override
   public final void onServiceStopped(ServiceType serviceType) { }
}
