/*
 * Data-binding adapter that colours a quick-bar text view from a traffic level, picking one of
 * four theme colours by the level's ordinal.
 */
package com.fenlerix.android.mobile.view.quickbar;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

public class MobileQuickBarBindingAdapter {
    /**
     * Runs when either bound attribute changes; the theme must be non-null, because every branch
     * calls its getColor.
     */
    @BindingAdapter({"trafficLevel", "theme"})
    public static void setTrafficTextColor(TextView view, TrafficLevelComputer.TrafficLevel trafficLevel, MobileThemeViewModel theme) {
        // A null level is replaced by INVALID so the ordinal call below always has a value.
        if (trafficLevel == null) {
            trafficLevel = TrafficLevelComputer.TrafficLevel.INVALID;
        }
        // Ordinals 0, 1 and 2 are the light, medium and heavy traffic levels.
        switch (trafficLevel.ordinal()) {
            case 0:
                view.setTextColor(theme.getColor(R.color.QuickBarTrafficLightTextColor));
                break;
            case 1:
                view.setTextColor(theme.getColor(R.color.QuickBarTrafficMediumTextColor));
                break;
            case 2:
                view.setTextColor(theme.getColor(R.color.QuickBarTrafficHeavyTextColor));
                break;
            // Any ordinal above 2 gets the neutral colour.
            default:
                view.setTextColor(theme.getColor(R.color.QuickBarTrafficNeutralTextColor));
        }
    }
}
