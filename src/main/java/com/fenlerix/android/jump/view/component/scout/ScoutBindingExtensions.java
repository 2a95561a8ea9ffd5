/*
 * Data-binding adapters that map the scout gauge's speed and distance strings to an ArcProgress
 * value from 0 to 100, using the display settings; the placeholder "--" sets 0.
 */
package com.fenlerix.android.jump.view.component.scout;

import androidx.databinding.BindingAdapter;

import com.fenlerix.androidCommons.view.component.scout.ScoutDisplayInfoSettings;

import eu.rennorex.android.view.ArcProgress;

public class ScoutBindingExtensions {
    @BindingAdapter({"scout_gauge_view_speed", "scout_display_info_settings"})
    public static void setSpeedArcProgress(ArcProgress arcProgress, String speed, ScoutDisplayInfoSettings settings) {
        if (speed.equals("--")) {
            arcProgress.setProgress(0);
        } else {
            int speedValue = Integer.parseInt(speed);
            // Speed as a percent of the limit, then clamped: 45 with limit 90 gives 50, and 135
            // gives 150, clamped to 100.
            int progressValue = speedValue * 100 / settings.limit;
            arcProgress.setProgress(Math.max(Math.min(progressValue,100), 0));
        }
    }

    @BindingAdapter({"scout_gauge_view_distance", "scout_display_info_settings"})
    public static void setDistanceArcProgress(ArcProgress arcProgress, String distance, ScoutDisplayInfoSettings settings) {
        if (distance.equals("--")) {
            arcProgress.setProgress(0);
        } else {
            int distanceValue = Integer.parseInt(distance);
            // Inverted scale where distance 1 gives 100: with a 10 km range, 4 gives 100 - 300/9 =
            // 67; a range of 1 km divides by zero.
            int progressValue = 100 - (distanceValue - 1) * 100 / ((int)settings.distance.getKilometers() - 1);
            arcProgress.setProgress(Math.max(Math.min(progressValue,100), 0));
        }
    }

}
