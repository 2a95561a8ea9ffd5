/*
 * Dims the current activity's window to brightness 0 only while brightness control is enabled and
 * night mode is on, and otherwise restores the slider brightness. Each of the three callbacks (the
 * enable toggle, the day/night change and the current activity change) stores its value and calls
 * updateBrightness. The last values received from any of them decide the result, and nothing is
 * applied until an activity has been set.
 */
package com.fenlerix.android.service.Brightness;

import android.app.Activity;

import com.lordevia.android.view.BrightnessHelper;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService$AndroidApplicationLifecycleServiceListener;
import com.fenlerix.coyote.services.dayNight.DayNightModeChooserService$DayNightModeChangeListener;

public class DefaultBrightnessService implements
   BrightnessService,
   AndroidApplicationLifecycleService$AndroidApplicationLifecycleServiceListener,
   DayNightModeChooserService$DayNightModeChangeListener {

   private Activity activity;
   private boolean brightnessEnabled;
   private boolean nightMode;

   @Override
   public final void setBrightnessEnabled(boolean brightnessEnabled) {
      this.brightnessEnabled = brightnessEnabled;
      updateBrightness();
   }

   @Override
   public final void onDayNightModeChanged(boolean nightMode) {
      this.nightMode = nightMode;
      updateBrightness();
   }

   private void updateBrightness() {
      if (activity != null) {
         // Window changes are posted to the UI thread. The activity field is read again inside the
         // Runnable because it may have been replaced or set to null before the Runnable runs.
         activity.runOnUiThread(() -> {
            if (activity != null) {
               // Example: enabled true and night true gives brightness 0. If either is false, the
               // stored slider value is applied again.
               if (brightnessEnabled && nightMode) {
                  BrightnessHelper.setBrightness(activity, activity.getWindow(), 0, false);
               } else {
                  BrightnessHelper.setBrightness(activity, activity.getWindow(), BrightnessHelper.getSliderBrightness(activity), true);
               }
            }
         });
      }
   }

   @Override
   public final void onCurrentActivityChanged(Activity activity) {
      this.activity = activity;

      updateBrightness();
   }
}
