/*
 * Picks the route-detail traffic drawable for a traffic level from the map theme resources and
 * sets it as an image view's background, in a plain form and a pin form.
 */
package app.sos.theme;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import alert.MapThemeResources;

import com.fenlerix.android.R;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

public final class TrafficIconHelper {

    public static void setTrafficBackground(ImageView imageView, TrafficLevelComputer.TrafficLevel trafficLevel, MapThemeResources mapThemeResources) {
        Drawable drawable;
        // The level must be non-null here, because switching on a null enum throws
        // NullPointerException.
        switch (trafficLevel) {
            case HEAVY:
                drawable = mapThemeResources.getDrawable(R.drawable.route_detail_high_trafic);
                break;
            case MEDIUM:
                drawable = mapThemeResources.getDrawable(R.drawable.route_detail_medium_trafic);
                break;
            case LIGHT:
                drawable = mapThemeResources.getDrawable(R.drawable.route_detail_low_trafic);
                break;
            // Any other level gets the light-traffic drawable, the same as LIGHT.
            default:
                drawable = mapThemeResources.getDrawable(R.drawable.route_detail_low_trafic);
                break;
        }
        imageView.setBackground(drawable);
    }

    public static void setTrafficPinBackground(ImageView imageView, TrafficLevelComputer.TrafficLevel trafficLevel, MapThemeResources mapThemeResources) {
        // A null level leaves the current background untouched.
        if (trafficLevel != null) {
            Drawable drawable;
            switch (trafficLevel) {
                case HEAVY:
                    drawable = mapThemeResources.getDrawable(R.drawable.route_detail_pin_high_trafic);
                    break;
                case MEDIUM:
                    drawable = mapThemeResources.getDrawable(R.drawable.route_detail_pin_medium_trafic);
                    break;
                case LIGHT:
                    drawable = mapThemeResources.getDrawable(R.drawable.route_detail_pin_low_trafic);
                    break;
                // Unlisted levels fall back to the light-traffic pin.
                default:
                    drawable = mapThemeResources.getDrawable(R.drawable.route_detail_pin_low_trafic);
                    break;
            }
            imageView.setBackground(drawable);
        }
    }
}
