/*
 * Decides when the tutorial overlay from OverlayTutoService may appear. The overlay is held back
 * while speed is above 5, while any alert is displayed, or while automotive mirroring is
 * connected, and notifyInterfaceDisplay offers it again as those conditions clear. Tutorial
 * progress is kept per customer by naming the shared preferences file after the signed-in customer
 * id. The constructor registers for activity lifecycle, automotive connection, settings and
 * location events, then reads the settings once. The event handlers synchronize on the lock
 * inherited from the superclass.
 */
package com.fenlerix.android.tutooverlay;

import com.lordevia.tutohelper.controller.OverlayTutoService;
import com.lordevia.tutohelper.view.OverlayTutoView;
import com.lordevia.tutohelper.view.OverlayTutoView.CloseType;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver.ILocationChanged;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged;
import com.fenlerix.android.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.android.controllers.alertdisplay.AlertDisplayController$AlertDisplayListener;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.rennorex.location.Location;

import java.util.Vector;

public class CoyoteOverlayTutoService extends OverlayTutoService
      implements
   LocationBroadcastReceiver.ILocationChanged,
   SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged,
   AutomotiveModuleConnectionListener,
   AlertDisplayController$AlertDisplayListener {

   private final CoyoteApplication application;

   // guarded by synchronized(lock)
   private boolean navigationActive;

   /**
    * Alerts currently on screen, and the overlay may appear only while this is empty. add does not
    * check for duplicates, so an alert reported twice needs two hide events.
    */
   private final Vector<AlertModelOld> displayedAlerts;
   private final SettingsConfigurationChangedReceiver settingsReceiver;
   private final LocationBroadcastReceiver locationReceiver;
   /**
    * Customer ids that already had the tutorial launch count raised in this process, so switching
    * back to an earlier customer does not raise it again.
    */
   private final Vector<String> shownCustomerIds;
   private String customerId = null;

   public CoyoteOverlayTutoService(String assetResourceName, CoyoteApplication application) {
      super(application, assetResourceName);

      this.application = application;

      navigationActive = false;
      displayedAlerts = new Vector<>();

      settingsReceiver = new SettingsConfigurationChangedReceiver(this);
      locationReceiver = new LocationBroadcastReceiver(this);
      shownCustomerIds = new Vector<>();
      this.application.registerActivityLifecycleCallbacks(new CoyoteOverlayTutoLifecycleHandler(this));

      ICoyoteNewApplication
         .getApplication()
         .addAutomotiveModuleConnectionListener(this);
      CustomLocalBroadcastManager
         .getInstance()
         .registerReceiver(settingsReceiver, SettingsConfigurationChangedReceiver.getIntentFilter());

      CustomLocalBroadcastManager
         .getInstance()
         .registerReceiver(locationReceiver, LocationBroadcastReceiver.getIntentFilter());

      // mandatory to refresh sharepreferences
      onSettingsConfigurationChanged();
   }

   private boolean isAlertDisplayed2() {
      new StringBuilder("isAlertDisplayed : ").append(displayedAlerts.size());
      return displayedAlerts.size() > 0;
   }

   @Override
   public final String getSharedPreferencesName() {
      String preferenceName;
      // Example: customer id "42" gives the base name plus ".42". A null or empty id uses the base
      // name, which all signed-out sessions share.
      if (customerId == null || customerId.isEmpty()) {
         preferenceName = "com.lordevia.tutohelper.overlay_tuto.preferences";
      } else {
         preferenceName = "com.lordevia.tutohelper.overlay_tuto.preferences." + customerId;
      }
      return preferenceName;
   }

   @Override
   protected final void notifyInterfaceDisplay() {
      new StringBuilder("notifyInterfaceDisplay: !isNavigationActive=")
         .append(!navigationActive)
         .append(" && !isAlertDisplayed()= ")
         .append(!isAlertDisplayed2())
         .append(" && !ICoyoteNewApplication.getApplication().isAutomotiveMirroringConnected()= ")
         .append(!ICoyoteNewApplication.getApplication().isAutomotiveMirroringConnected());

      // All three conditions must be false. Otherwise the request is dropped rather than queued,
      // and a later event must call this again.
      if (!navigationActive && !isAlertDisplayed2() && !ICoyoteNewApplication.getApplication().isAutomotiveMirroringConnected()) {
         super.notifyInterfaceDisplay();
      }
   }

   // Location Changed Interface
   @Override
   public final void onLocationChanged(Location location) {
      synchronized (lock) {
         double drivingSpeedKph = location.getSpeed();

         boolean oldStatus = navigationActive;
         // Example: speed 6 counts as moving, while exactly 5 or less does not.
         if (drivingSpeedKph > 5) {
            navigationActive = true;
         } else {
            navigationActive = false;
         }

         // Only the change from moving to stopped offers the overlay again, so repeated slow fixes
         // do not trigger it.
         if (oldStatus && !navigationActive) {
            notifyInterfaceDisplay();
         } else if (navigationActive && overlayView != null) {
            // Moving while an overlay view exists closes its tutorial with the USER close type and
            // then hides the overlay.
            closeOverlay(null, overlayView.getTutorial(), OverlayTutoView.CloseType.USER);
            hideOverlay();
         }
      }
   }

   // AlertDisplayListener interface
   @Override
   public final void onAlertDisplayed(AlertModelOld alert) {
      synchronized (lock) {
         displayedAlerts.add(alert);
         // A new alert hides the overlay at once, even if other alerts were already showing.
         hideOverlay();
      }
   }

   @Override
   public final void onAlertHidden(AlertModelOld alert) {
      synchronized (lock) {
         // Alerts not in the list are ignored, and remove drops only the first matching entry.
         if (displayedAlerts.contains(alert)) {
            displayedAlerts.remove(alert);
         }
         // Offers the overlay again when the last alert is gone, including when an unknown alert
         // is hidden while the list is already empty.
         if (displayedAlerts.size() <= 0) {
            notifyInterfaceDisplay();
         }
      }
   }

   // ISettingsConfigurationChanged interface
   @Override
   public final void onSettingsConfigurationChanged() {
      synchronized (lock) {
         SettingsConfiguration configuration = new SettingsConfiguration();
         // A fresh configuration is filled each time, so the sign-in info reflects the current
         // settings.
         application.getConfigurationService().fillSettingsConfiguration(configuration);
         SigninInfo signinInfo = configuration.getSigninInfo();
         // When the customerId change, we want to show the tuto again at the next start
         if (signinInfo == null) {
            // Signing out hides the overlay and falls back to the shared preferences name used
            // without a customer.
            hideOverlay();
            customerId = null;
         } else if ((customerId == null) || (!customerId.equals(signinInfo.loginInfo.customerId))) {
            hideOverlay();
            customerId = signinInfo.loginInfo.customerId;
            reloadPreferences();
            if (!shownCustomerIds.contains(customerId)) {
               // Raises the launch count of every tutorial once per customer id for the life of
               // this service's id list.
               Tutorial.incrementAppLaunchCountForAllTutorial(context);
               shownCustomerIds.add(customerId);
            }
         }
      }
   }

   /** Hide OverlayView. */
   @Override
   public final void onAutomotiveModuleConnected() {
      synchronized (lock) {
         hideOverlay();
      }
   }

   /** Show OverlayView. */
   @Override
   public final void onAutomotiveModuleDisconnected() {
      synchronized (lock) {
         // notifyInterfaceDisplay still checks isAutomotiveMirroringConnected, so the overlay
         // returns only once mirroring reports disconnected.
         notifyInterfaceDisplay();
      }
   }

   /**
    * Driving mode view and hidden state changes do not affect the overlay.
    */
   @Override
   public final void onUseDrivingModeViewChanged(boolean useDrivingModeView) { }

   @Override
   public final void onHiddenStateChanged(boolean hidden) { }
}
