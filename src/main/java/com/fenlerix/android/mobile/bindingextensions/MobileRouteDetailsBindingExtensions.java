/*
 * Sets themed traffic drawables as image-view backgrounds from a traffic level: a plain one for a
 * required level and a pin variant for an optional one. Both adapters fetch their resources
 * through MobileThemeViewModel.getDrawable.
 */
package com.fenlerix.android.mobile.bindingextensions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

public class MobileRouteDetailsBindingExtensions {
    @BindingAdapter({"trafficLevel", "themeViewModel"})
    public static void setTrafficBackground(@NonNull ImageView trafficImageView, @NonNull TrafficLevelComputer.TrafficLevel trafficLevel, MobileThemeViewModel themeViewModel) {
        Drawable drawable;
        // A null level throws NullPointerException at this switch. Any level other than HEAVY and
        // MEDIUM, including ones not listed, gets the low-traffic drawable.
        switch (trafficLevel) {
            case HEAVY:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_high_trafic);
                break;
            case MEDIUM:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_medium_trafic);
                break;
            case LIGHT:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_low_trafic);
                break;
            default:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_low_trafic);
                break;
        }
        trafficImageView.setBackground(drawable);
    }

    @BindingAdapter({"trafficLevelIcon", "themeViewModel"})
    public static void setTrafficLevelIcon(@NonNull ImageView trafficImageView, @Nullable TrafficLevelComputer.TrafficLevel trafficLevel, MobileThemeViewModel themeViewModel) {
        // A null level returns early and leaves whatever background the view already had.
        if(trafficLevel == null){
            return;
        }
        Drawable drawable;
        switch (trafficLevel) {
            case HEAVY:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_pin_high_trafic);
                break;
            case MEDIUM:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_pin_medium_trafic);
                break;
            case LIGHT:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_pin_low_trafic);
                break;
            // Levels not listed fall back to the low-traffic pin, as in setTrafficBackground.
            default:
                drawable = themeViewModel.getDrawable(R.drawable.route_detail_pin_low_trafic);
                break;
        }
        // The drawable is set as the background, not the image, so any source image on the view
        // draws over it.
        trafficImageView.setBackground(drawable);
    }
}
