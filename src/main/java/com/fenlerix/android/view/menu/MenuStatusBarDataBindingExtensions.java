/*
 * Picks a progress bar colour from a theme view model according to a percentage, as a data binding
 * adapter for the percentage and theme attributes.
 */
package com.fenlerix.android.view.menu;

import android.databinding.BindingAdapter;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;

public class MenuStatusBarDataBindingExtensions {
    @BindingAdapter({"percentage", "theme"})
    public static void bindProgressBarColor(ColorizableProgressBar view, int percentage, ThemeViewModel themeViewModel) {
        // Without a theme nothing is set, so the bar keeps its current colour.
        if (themeViewModel == null) return;

        // Below 15 gives the low colour, 15 to 39 the medium colour, and 40 or more the high
        // colour; 15 gives medium.
        if (percentage < 15) {
            view.setProgressBarColor(themeViewModel.getLowProgressColor());
        } else if (percentage < 40) {
            view.setProgressBarColor(themeViewModel.getMediumProgressColor());
        } else {
            view.setProgressBarColor(themeViewModel.getHighProgressColor());
        }
    }
}
