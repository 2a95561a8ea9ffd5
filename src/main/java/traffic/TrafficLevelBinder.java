package traffic;

import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

import alert.MapThemeResources;

/**
 * Colours a duration text by the traffic level of its route, as the quick bar's
 * bindTrafficLevelTextColor does for the mobile theme: heavy, medium and light traffic each have a
 * colour, and any other level (or none) takes the neutral one.
 */
public final class TrafficLevelBinder {

    private TrafficLevelBinder() {
    }

    public static void bind(TextView textView, TrafficLevelComputer.TrafficLevel trafficLevel, MapThemeResources theme) {
        // Without a theme there is no colour to read; the text keeps the one it has.
        if (theme == null) {
            return;
        }
        final int colorRes;
        if (trafficLevel == TrafficLevelComputer.TrafficLevel.HEAVY) {
            colorRes = R.color.TrafficHeavyTextColor;
        } else if (trafficLevel == TrafficLevelComputer.TrafficLevel.MEDIUM) {
            colorRes = R.color.TrafficMediumTextColor;
        } else if (trafficLevel == TrafficLevelComputer.TrafficLevel.LIGHT) {
            colorRes = R.color.TrafficLightTextColor;
        } else {
            colorRes = R.color.TrafficNeutralTextColor;
        }
        textView.setTextColor(theme.getColor(colorRes));
    }
}
