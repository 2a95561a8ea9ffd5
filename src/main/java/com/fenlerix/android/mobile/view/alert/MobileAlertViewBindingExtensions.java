/*
 * Data binding adapter that sets the fill level and the two colours of a colorizable progress bar
 * according to an alert progress bar behaviour.
 */
package com.fenlerix.android.mobile.view.alert;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;

public class MobileAlertViewBindingExtensions {
  @SuppressWarnings("unused")
  @BindingAdapter(value = {"progress", "alertColor", "backgroundColor", "progressBarBehaviour"})
  public static void applyProgressBehaviour(ColorizableProgressBar view, int progress, Integer alertColor, Integer backgroundColor, AlertProgressBarBehaviour progressBarBehaviour) {
    // Without a behaviour the view is left unchanged, and the progress and colour attributes are
    // ignored.
    if (progressBarBehaviour == null) {
      return;
    }
    switch (progressBarBehaviour) {
      // The full and empty behaviours ignore the bound progress and fix the bar at 100 or 0.
      case ALWAYS_FULL:
        view.setProgress(100);
        view.setBackgroundProgressBarColor(backgroundColor);
        view.setProgressBarColor(alertColor);
        break;
      case ALWAYS_EMPTY:
        view.setProgress(0);
        view.setBackgroundProgressBarColor(backgroundColor);
        view.setProgressBarColor(alertColor);
        break;
      case PROGRESS_POSITIVE:
        view.setProgress(progress);
        view.setBackgroundProgressBarColor(backgroundColor);
        view.setProgressBarColor(alertColor);
        break;
      // The negative behaviour swaps the colours: the alert colour fills the background track and
      // the background colour fills the progress part.
      case PROGRESS_NEGATIVE:
        view.setProgress(progress);
        view.setBackgroundProgressBarColor(alertColor);
        view.setProgressBarColor(backgroundColor);
        break;
    }
  }
}
