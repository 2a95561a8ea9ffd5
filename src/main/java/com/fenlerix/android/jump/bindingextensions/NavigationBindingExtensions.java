/*
 * Sets a TextView's text color from a traffic level, taking each of the four colors from the bound
 * ThemeViewModel.
 */
package com.fenlerix.android.jump.bindingextensions;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

public class NavigationBindingExtensions {

    @BindingAdapter({"trafficLevelColor", "theme"})
    public static void bindTrafficLevelColor(TextView textView, TrafficLevelComputer.TrafficLevel trafficLevel, ThemeViewModel themeViewModel) {
        int color;
        // A null level becomes INVALID so the switch never sees null, since switching on a null
        // enum throws NullPointerException. INVALID and any other value both get the
        // invalid-traffic color.
        if (trafficLevel == null){
            trafficLevel = TrafficLevelComputer.TrafficLevel.INVALID;
        }
        switch(trafficLevel){
            case HEAVY:
                color = themeViewModel.getHeavyTrafficColor();
                break;
            case MEDIUM:
                color = themeViewModel.getMediumTrafficColor();
                break;
            case LIGHT:
                color = themeViewModel.getLightTrafficColor();
                break;
            case INVALID:
            default:
                color = themeViewModel.getInvalidTrafficColor();
        }

        textView.setTextColor(color);
    }
}
